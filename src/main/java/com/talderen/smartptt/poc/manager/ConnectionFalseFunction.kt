package com.talderen.smartptt.poc.manager

/**
 * Функция(предикат)-пустышка, которая всегда возвращает false.
 * */
private val ConnectionFalseFunction = { _: Boolean -> false }
