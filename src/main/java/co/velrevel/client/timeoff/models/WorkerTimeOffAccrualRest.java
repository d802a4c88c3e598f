package co.velrevel.client.timeoff.models;

public class WorkerTimeOffAccrualRest {
}
