package co.velrevel.client.timeoff.implementations.rest;

public class CreateTimeOffRequest {
}
