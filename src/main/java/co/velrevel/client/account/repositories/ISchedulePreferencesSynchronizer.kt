package co.velrevel.client.account.repositories

/** Keeps the worker's schedule preferences in step with the server (the availability repository holds one). */
interface ISchedulePreferencesSynchronizer

class SchedulePreferencesSynchronizer @javax.inject.Inject constructor() : ISchedulePreferencesSynchronizer
