package co.velrevel.client.repository.config.template;

public class UserLocaleRecord {
}
