package co.velrevel.client.models.rest.appratings;

public class AppRatingsRest {
}
