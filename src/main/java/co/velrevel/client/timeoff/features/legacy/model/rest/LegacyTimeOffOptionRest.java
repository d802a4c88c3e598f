package co.velrevel.client.timeoff.features.legacy.model.rest;

public class LegacyTimeOffOptionRest {
}
