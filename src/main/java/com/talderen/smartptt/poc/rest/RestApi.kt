package com.talderen.smartptt.poc.rest

import android.content.Context

import com.talderen.smartptt.poc.rest.certificates.UnsafeOkHttpClient
import com.fasterxml.jackson.datatype.threetenbp.ThreeTenModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

import javax.inject.Inject
import javax.inject.Singleton

import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

@Singleton
class RestApi @Inject constructor() {

    lateinit var restDao: RestDao

    fun createRestDao(context: Context, address: String) {
        val objectMapper = jacksonObjectMapper()
        objectMapper.registerModule(ThreeTenModule())
        val okHttpClient = UnsafeOkHttpClient.unsafeOkHttpClient.build()
        val retrofit = Retrofit.Builder()
            .baseUrl(address)
            .callFactory(okHttpClient)
            .addConverterFactory(JacksonConverterFactory.create(objectMapper))
            .build()
        val restDao: RestDao = retrofit.create(RestDao::class.java)
        this.restDao = restDao
    }

}
