// Stand-in for the renamed Kustomer chat SDK (com.dranebex.*, Kus* classes): it is not served by the
// registry and its chat servers cannot be reached here. Conversations are kept in memory.
package com.dranebex.core.models

/** Whether agents can take a chat now. */
enum class KusChatAvailability { KUS_ONLINE, KUS_OFFLINE, KUS_HIDE_CHAT }
