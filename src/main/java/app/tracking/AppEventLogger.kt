package app.tracking

import app.tracking.j
import app.tracking.q_2
import android.content.Context
import android.os.Bundle
import b3.b0_2
import la.z_2

class AppEventLogger(
    private val appEventsLogger: j
) {
    constructor(context: Context?) : this(j(context, null))

    fun logEvent(eventName: String?, bundle: Bundle?) {
        if (z7.m_2.c()) {
            appEventsLogger.f(eventName, bundle)
        }
    }

    companion object {

        @ep.a_2
        fun updateUserData(userData: Map<String, String>) {
            if (qa.a_2.b(q_2::class.java)) return
            try {
                if (!q_2.c.get()) {
                    q_2.a.b()
                }
                for ((key, rawValue) in userData) {
                    val value = rawValue.trim { it <= ' ' }
                    val hashedValue = z_2.Q(q_2.a.c(key, value))
                    val hashedDataHashedData = q_2.e
                    if (hashedDataHashedData.containsKey(key)) {
                        val hashedDataPrevList = hashedDataHashedData[key]
                        val hashedDataPrevArray =
                            hashedDataPrevList?.split(",".toRegex())?.toTypedArray()
                                ?: arrayOf()
                        val hashedDataPrevSet =
                            b0_2.L(*hashedDataPrevArray)
                        if (hashedDataPrevSet.contains(hashedValue)) {
                            // this is duplicate, skipping
                            return
                        }
                        val hashedDataStringBuilder = StringBuilder()
                        if (hashedDataPrevArray.isEmpty()) {
                            // single hashed data
                            hashedDataStringBuilder.append(hashedValue)
                        } else if (hashedDataPrevArray.size >= 5) {
                            // keep k-1 most recent hashed data
                            for (i in 1 until 5) {
                                hashedDataStringBuilder.append(hashedDataPrevArray[i])
                                hashedDataStringBuilder.append(",")
                            }
                            hashedDataStringBuilder.append(hashedValue)
                            hashedDataPrevSet.remove(hashedDataPrevArray[0])
                        } else {
                            hashedDataStringBuilder.append(hashedDataPrevList)
                            hashedDataStringBuilder.append(",")
                            hashedDataStringBuilder.append(hashedValue)
                        }
                        q_2.e[key] = hashedDataStringBuilder.toString()
                    } else {
                        // no prev record, saved data directly
                        hashedDataHashedData[key] = hashedValue
                    }
                }
                val store = q_2.a
                val userDataJson = z_2.I(q_2.e)
                if (qa.a_2.b(store)) return
                try {
                    z7.m_2.e().execute(
                        f7.o_2("com.facebook.appevents.UserDataStore.internalUserData", userDataJson, 2)
                    )
                } catch (e: Throwable) {
                    qa.a_2.a(e, store)
                }
            } catch (e: Throwable) {
                qa.a_2.a(e, q_2::class.java)
            }
        }
    }
}
