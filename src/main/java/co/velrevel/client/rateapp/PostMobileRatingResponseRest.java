package co.velrevel.client.rateapp;

/**
 * Response of POST mobileRatings.
 */
public class PostMobileRatingResponseRest {
}
