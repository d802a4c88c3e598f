package co.velrevel.client.shift.details.models

import co.velrevel.client.chat.models.Person

/** The offer or assignment the manager confirms: the shift's arguments and the people chosen. */
data class DialogConfirmOfferArguments(val arguments: ShiftDetailsFeatureArguments, val selection: List<Person>)
