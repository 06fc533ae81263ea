package com.dravirel.module.pojos

/**
 * How a rating is given: thumbs up/down, stars, yes/no or a comment only.
 */
enum class RatingType {
    THUMBS,
    STARS,
    YES_NO,
    COMMENT
}
