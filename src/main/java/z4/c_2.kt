package z4

/**
 * The device's network status as published by network.NetworkConnectionLiveData: [a_2] a network
 * with internet access is up, [b_2] there is none.
 */
sealed class c_2 {
    /** Connected. */
    object a_2 : c_2()

    /** No connection. */
    object b_2 : c_2()
}
