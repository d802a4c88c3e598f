package co.velrevel.client.models.rest.appratings;

/**
 * Body of POST mobileRatings.
 */
public class AppRatingsRest {
}
