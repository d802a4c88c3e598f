package tabs.schedule.offers

/**
 * What runs the schedule's shift offers (which flow shows them); the notes screen hands it to
 * NotesUseCase with the notes it asks for.
 */
interface IShiftOffersOrchestrator
