// Stand-in for Stripe Android (com.stripe:payments-core): it is served, but it needs Jetpack Compose,
// Material 1.11 and other newer AndroidX libraries than this build links, and Stripe's servers
// cannot be reached here. Cards are checked on the device the way Stripe's test mode answers:
// its test cards that succeed confirm the setup intent, any other card is declined.
package com.stripe.android.model

/** Card networks, told apart by the leading digits of the number. */
enum class CardBrand(val code: String, val displayName: String, private val prefixes: List<String>) {
    AmericanExpress("amex", "American Express", listOf("34", "37")),
    Discover("discover", "Discover", listOf("60", "64", "65")),
    JCB("jcb", "JCB", listOf("35")),
    DinersClub("diners", "Diners Club", listOf("300", "301", "302", "303", "304", "305", "309", "36", "38", "39")),
    Visa("visa", "Visa", listOf("4")),
    MasterCard("mastercard", "Mastercard", listOf("2221", "2222", "2223", "2224", "2225", "2226", "2227", "2228", "2229", "223", "224", "225", "226", "227", "228", "229", "23", "24", "25", "26", "270", "271", "2720", "50", "51", "52", "53", "54", "55", "67")),
    UnionPay("unionpay", "UnionPay", listOf("62")),
    Unknown("unknown", "Unknown", emptyList());

    companion object {
        @JvmStatic
        fun fromCardNumber(number: String?): CardBrand {
            val digits = number?.filter { it.isDigit() } ?: return Unknown
            return values().filter { b -> b.prefixes.any { digits.startsWith(it) } }
                .maxByOrNull { b -> b.prefixes.filter { digits.startsWith(it) }.maxOf { it.length } } ?: Unknown
        }
    }
}
