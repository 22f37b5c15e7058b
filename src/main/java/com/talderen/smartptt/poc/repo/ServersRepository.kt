/*
 * Connects the Room server table to the domain server model. Reads come either as a live flow or
 * as one-shot lists and lookups, and the db-to-domain mapper converts each row. Writes go through
 * the server DAO: replaceServers strips ids before handing rows over, while updateServer builds a
 * row directly from separate fields.
 */
package com.talderen.smartptt.poc.repo

import com.talderen.smartptt.poc.data.database.RoomDb
import com.talderen.smartptt.poc.data.database.data.ServerDbData
import com.talderen.smartptt.poc.repo.data.servers.ServerDomainData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.map

@Singleton
class ServersRepository @Inject constructor(
    private val roomDb: RoomDb
) {

    // Util methods

    // The id is left empty so that the database assigns a new one
    private fun mapServerDomainDataToDbData(serverDomainData: ServerDomainData): ServerDbData {
        return ServerDbData(
            id = null,
            name = serverDomainData.name,
            address = serverDomainData.address,
            port = serverDomainData.port,
            useSSL = serverDomainData.useSSL
        )
    }

    /**
     * The database id is kept, so domain objects read here can be passed back to getServer or
     * delServer.
     */
    private fun mapServerDbDataToDomainData(serverDbData: ServerDbData): ServerDomainData {
        return ServerDomainData(
            id = serverDbData.id,
            name = serverDbData.name,
            address = serverDbData.address,
            port = serverDbData.port,
            useSSL = serverDbData.useSSL
        )
    }

    // Server methods

    fun getServersFlow() =
        roomDb.serverDao().getServerDbDataListFlow().map {dbList ->
                dbList.map {
                    // Each list the DAO emits is converted as a whole, and row order is kept.
                    mapServerDbDataToDomainData(it)
                }
            }

    /**
     * The id is passed straight to the DAO; an id with no row throws.
     */
    fun getServer(id: Long): ServerDomainData = mapServerDbDataToDomainData(
        roomDb.serverDao().getServerDbData(id)!!
    )

    /**
     * This is a one-shot read of the same rows the flow delivers, converted the same way.
     */
    fun getServers(): List<ServerDomainData> = roomDb
        .serverDao().getServerDbDataList()
        .map {
            mapServerDbDataToDomainData(it)
        }

    fun delServer(id: Long) {
        roomDb.serverDao().delServerDbData(id)
    }

    fun replaceServers(serversList: List<ServerDomainData>) {
        // The mapper discards every incoming id, so ids on the given servers never reach the DAO.
        roomDb.serverDao().replaceServerListDbData(
            serversList.map {
                mapServerDomainDataToDbData(it)
            }
        )
    }

    fun updateServer(
        serverId: Long?,
        name: String,
        address: String,
        port: Int,
        useSSL: Boolean
    ) {
        // Unlike replaceServers, this keeps the caller's id, and a null serverId gives the same
        // id-less row that the domain-to-db mapper builds.
        val serverDbData = ServerDbData(
            id = serverId,
            name = name,
            address = address,
            port = port,
            useSSL = useSSL
        )
        roomDb.serverDao().addServerDbData(serverDbData)
    }
}
