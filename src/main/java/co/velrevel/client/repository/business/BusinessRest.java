package co.velrevel.client.repository.business;

public class BusinessRest {
}
