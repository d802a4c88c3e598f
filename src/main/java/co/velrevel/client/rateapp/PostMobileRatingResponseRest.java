package co.velrevel.client.rateapp;

public class PostMobileRatingResponseRest {
}
