/*
 * Turns touch events on one day row of slot indices into edits of that day's availability items,
 * and publishes each change through the shared model holder, which keeps one DayAvailabilityModel
 * per day. A drag is classified once per gesture as a resize, a move or the creation of an item.
 * That choice is kept in behavior, and each step is applied from the last handled end index kept
 * in handledMove. onIndexScrollEnd clears both and resets the items' drawing state, so it has to
 * follow each gesture. A click reports a committed or existing item through the callback or adds a
 * new item; when chunking is enforced, the click updates items and chunks together, and drags are
 * ignored.
 */
package co.velrevel.client.ui.components.availability.view.chunks

import co.velrevel.client.account.repositories.model.availability.AvailabilityMode
import co.velrevel.client.activities.supporting.common.ModelHolder
import co.velrevel.client.features.availability.widget.repository.ChunkingModel
import co.velrevel.client.ui.components.availability.listener.ClickScrollListener
import co.velrevel.client.ui.components.availability.view.chunks.extensions.adjustWith
import co.velrevel.client.ui.components.availability.view.chunks.extensions.getAvailabilityItemOn
import co.velrevel.client.ui.components.availability.view.chunks.extensions.getAvailabilityStrokeResource
import co.velrevel.client.ui.components.availability.view.chunks.extensions.getAvailabilityStrokeWidth
import co.velrevel.client.ui.components.availability.view.chunks.extensions.update
import co.velrevel.client.ui.components.availability.view.chunks.models.AvailabilityItem
import co.velrevel.client.ui.components.availability.view.chunks.models.AvailabilityItemType
import co.velrevel.client.ui.components.availability.view.chunks.models.DayAvailabilityModel
import co.velrevel.client.ui.components.availability.view.chunks.models.DrawMode
import co.velrevel.client.usecases.IFastLogger
import utils.AndroidUtils.IAndroidPlatformUtils
import kotlin.math.max
import kotlin.math.min

/**
 * dayIndex picks the one entry of the shared day list that this listener reads and replaces; every
 * other entry passes through unchanged.
 */
class UserInteractionListener(
    private val chunkingModel: ChunkingModel,
    private val availabilityMode: AvailabilityMode,
    private val availabilityItemCallback: AvailabilityItemCallback,
    private val modelHolder: ModelHolder<List<DayAvailabilityModel>>,
    private val dayIndex: Int,
    private val platformUtils: IAndroidPlatformUtils,
    private val fastLogger: IFastLogger,
): ClickScrollListener {

    /**
     * Chosen at the first handled scroll event of a gesture and reused by resolveBehavior until
     * onIndexScrollEnd sets it back to null.
     */
    private var behavior: CurrentBehavior? = null
    /**
     * Last index pair applied; its end is where the next incremental resize or move starts. Null
     * makes the next step start from the gesture's startIndex.
     */
    private var handledMove: HandledMove? = null

    /**
     * Only logs; a touch on a locked row changes no model.
     */
    override fun onTouchWhenLocked() {
        fastLogger.log("UserInteractionListener: TODO onTouchWhenLocked! ")
    }

    /**
     * After the first step, each call applies only the span from the previous handled end index to
     * endIndex, not the whole gesture again. fingerAbsX is not read.
     */
    override fun onIndexScrolled(startIndex: Int, endIndex: Int, fingerAbsX: Float){
        val lastHandledMove = handledMove
        val newHandledMove = HandledMove(startIndex, endIndex)

        // HandledMove is a data class, so equal index pairs compare equal and a repeated event is
        // dropped before any state changes.
        if (newHandledMove == lastHandledMove) {
            return
        }

        // With enforced chunking, drags never edit items and handledMove is left as it was; edits
        // then go only through onIndexClicked.
        if (chunkingModel.isChunkingEnabled() && chunkingModel.isChunkingEnforced()) {
            return
        }

        handledMove = newHandledMove.copy()

        // The behavior and handledMove updates below run inside this lambda, while the day list is
        // rebuilt.
        modelHolder.updateAndPublish { it.mapIndexed { i, dayAvailabilityModel ->
            if (dayIndex == i) {
                val drawMode = dayAvailabilityModel.drawMode
                if (drawMode == null) {
                    fastLogger.log("UserInteractionListener: onIndexScrolled $i - No drawMode!")
                    return@mapIndexed dayAvailabilityModel
                }

                // Cached after the first event, so a drag that begins as a move stays a move even
                // when it later reaches an item's edge.
                behavior = resolveBehavior(dayAvailabilityModel, drawMode, startIndex, endIndex)

                when {
                    // A drag that starts off any item of the expected type first adds an item at
                    // startIndex and then becomes a resize. Clearing handledMove makes the next
                    // event resize from startIndex rather than from this event's end.
                    behavior == CurrentBehavior.None -> {
                        behavior = CurrentBehavior.Resizing
                        handledMove = null
                        updateModelWithNewAvailabilityItem(dayAvailabilityModel, startIndex, drawMode)
                    }
                    behavior == CurrentBehavior.Resizing -> {
                        // First step of a resize covers the whole span from startIndex.
                        if (lastHandledMove == null) {
                            dayAvailabilityModel.copy(
                                data = resize(
                                    data = dayAvailabilityModel.data,
                                    committedHours = dayAvailabilityModel.committedHours,
                                    from = startIndex,
                                    to = endIndex,
                                    availabilityMode = availabilityMode,
                                    platformUtils = platformUtils
                                )
                            )
                        } else {
                            // Later steps resize only from the previous end to the new end; for
                            // example, events ending at 12 and then 14 apply 12 to 14 here.
                            dayAvailabilityModel.copy(
                                data = resize(
                                    data = dayAvailabilityModel.data,
                                    committedHours = dayAvailabilityModel.committedHours,
                                    from = lastHandledMove.end,
                                    to = endIndex,
                                    availabilityMode = availabilityMode,
                                    platformUtils = platformUtils
                                )
                            )
                        }
                    }
                    else ->
                        if (lastHandledMove == null) {
                            dayAvailabilityModel.copy(
                                data = move(
                                    data = dayAvailabilityModel.data,
                                    committedHours = dayAvailabilityModel.committedHours,
                                    from = startIndex,
                                    to = endIndex,
                                    availabilityMode = availabilityMode,
                                    platformUtils = platformUtils
                                )
                            )
                        } else {
                            // Both branches move from the previous end index to endIndex,
                            // whichever way the previous step ran.
                            if (lastHandledMove.end > lastHandledMove.start) {
                                dayAvailabilityModel.copy(
                                    data = move(
                                        data = dayAvailabilityModel.data,
                                        committedHours = dayAvailabilityModel.committedHours,
                                        from = lastHandledMove.end,
                                        to = endIndex,
                                        availabilityMode = availabilityMode,
                                        platformUtils = platformUtils
                                    )
                                )
                            } else {
                                dayAvailabilityModel.copy(
                                    data = move(
                                        data = dayAvailabilityModel.data,
                                        committedHours = dayAvailabilityModel.committedHours,
                                        from = lastHandledMove.end,
                                        to = endIndex,
                                        availabilityMode = availabilityMode,
                                        platformUtils = platformUtils
                                    )
                                )
                            }
                        }
                }
            } else {
                dayAvailabilityModel
            }
        } }
    }

    /**
     * State is cleared before the chunking check, so the next gesture starts with no cached
     * behavior even in enforced mode.
     */
    override fun onIndexScrollEnd(startIndex: Int, endIndex: Int) {
        behavior = null
        handledMove = null

        if (chunkingModel.isChunkingEnabled() && chunkingModel.isChunkingEnforced()) {
            return
        }

        modelHolder.updateAndPublish { it.mapIndexed { i, dayAvailabilityModel ->
            if (dayIndex == i) {
                // Every item of the day gets back its resting stroke width and its type-based
                // stroke resource, with the handle hidden and the runtime-change flag off,
                // whatever the gesture changed.
                dayAvailabilityModel.copy(
                    data = dayAvailabilityModel.data.map {
                        it.copy(
                            strokeWidthPixels = getAvailabilityStrokeWidth(platformUtils),
                            strokeResource = availabilityMode.getAvailabilityStrokeResource(it.type),
                            isHandleVisible = false,
                            isChangingInRuntime = false
                        )
                    }
                )
            } else {
                dayAvailabilityModel
            }
        } }
    }

    /**
     * Reads the published model directly rather than inside an update, so the lookups below see
     * the state before this click.
     */
    override fun onIndexClicked(index: Int) {
        val model = modelHolder.currentModel[dayIndex]
        val drawMode = model.drawMode
        if (drawMode == null) {
            fastLogger.log("UserInteractionListener: onIndexClicked $dayIndex - No drawMode!")
            return
        }

        val committedItem = model.committedHours.getRelevantItem(index)
        val availabilityItem = getAvailabilityItemOn(index)

        // The committed item is reported before the Time Off check, so a click on a Time Off slot
        // that also has committed hours still reaches onCommittedItemClicked.
        if (committedItem != null) {
            availabilityItemCallback.onCommittedItemClicked(dayIndex, committedItem)
        }

        if (availabilityItem?.type == AvailabilityItemType.TimeOff) {
            fastLogger.log("UserInteractionListener: onIndexClicked $dayIndex $index - here is Time Off slot. Skipping.")
            return
        }

        // Enforced chunking: the items are updated for the chunk that holds the index, and the
        // chunk list is then rebuilt from the result.
        if (chunkingModel.isChunkingEnabled() && chunkingModel.isChunkingEnforced()) {

            // Chunks are half-open: a chunk from 4 to 8 holds indices 4 to 7, so index 8 belongs
            // to the next chunk.
            val chunk = model.chunks.firstOrNull {
                index < it.end && it.start <= index
            }

            if (chunk == null) {
                fastLogger.log("UserInteractionListener: onIndexClicked $index. Inconsistency found - missing Chunk! Model: $model")
                return
            }

            val chunks = model.chunks
            val committedHours = model.committedHours

            modelHolder.updateAndPublish { given -> given.mapIndexed {i, m ->
                if (dayIndex == i) {
                    // chunk, chunks and committedHours come from the model read before this
                    // update, while adjustWith below uses m's own chunks and hours.
                    val updatedModel = m.data.update(
                        selectedIndex = index,
                        chunk = chunk,
                        chunks = chunks,
                        committedHours = committedHours,
                        availabilityMode = availabilityMode,
                        platformUtils = platformUtils
                    )

                    // Chunks are derived from the already updated items, so this has to run after
                    // update.
                    val chunk1 = adjustWith(
                        chunks = m.chunks,
                        availabilityModels = updatedModel,
                        committedHours = m.committedHours,
                        chunkingModel = chunkingModel,
                        availabilityMode = availabilityMode
                    )

                    val model = m.copy(
                        chunks = chunk1,
                        data = updatedModel
                    )
                    model
                } else {
                    m
                }
            } }

        } else {

            // An empty slot gets a new item built from drawMode at this index; a slot that already
            // holds an item is handed to the callback for editing.
            if (availabilityItem == null) {

                // add item
                modelHolder.updateAndPublish { given -> given.mapIndexed {i, m ->
                    if (dayIndex == i) {
                        updateModelWithNewAvailabilityItem(m, index, drawMode)
                    } else {
                        m
                    }
                } }

            } else {

                // edit item
                availabilityItemCallback.onAvailabilityItemClicked(availabilityItem, dayIndex)

            }

        }
    }

    /**
     * Reuses the gesture's cached behavior and inspects the model only when that is null.
     */
    private fun resolveBehavior(model: DayAvailabilityModel, drawMode: DrawMode, start: Int, end: Int): CurrentBehavior {
        return behavior ?: resolveBehaviorImpl(model, drawMode, start, end)
    }

    /**
     * Orders the gesture so that a backward drag, such as 9 to 5, is checked as 5 to 9. Item
     * bounds here are inclusive at both ends, unlike the half-open chunk test in onIndexClicked.
     */
    private fun resolveBehaviorImpl(model: DayAvailabilityModel, drawMode: DrawMode, start: Int, end: Int): CurrentBehavior {
        val start1 = min(start, end)
        val end1 = max(start, end)

        // An item of a different type from the one expected for this mode and drawMode yields
        // None, so the drag adds a new item instead of editing that one.
        val availabilityType = getExpectedType(availabilityMode, drawMode)

        // only the first item touched by the gesture decides the behavior
        val item = model.data.firstOrNull {
            (start1 <= it.end && it.start <= start1) || (end1 <= it.end && it.start <= end1)
        }

        return if (item != null && item.type == availabilityType) {
            if (isResizing(item, start1, end1)) CurrentBehavior.Resizing else CurrentBehavior.Moving
        } else {
            CurrentBehavior.None
        }
    }

    /**
     * Decides by how far the gesture reaches into an item's end zones. Items shorter than 3 always
     * resize. Below length 6 each zone spans 1 index past a bound and one shared index is enough;
     * otherwise each zone spans 2 and at least two are needed. For item 10..20 the zones are
     * 10..12 and 18..20: a drag from 11 to 12 shares two indices and resizes, while 12 to 13
     * shares one and moves.
     */
    private fun isResizing(item: AvailabilityItem, startIndex: Int, endIndex: Int): Boolean {
        val len = item.end - item.start

        if (len < 3) return true

        val edge = if (len < 6) 1 else 2
        val startRange = IntRange(item.start, item.start + edge)
        val endRange = IntRange(item.end - edge, item.end)
        val actionRange = IntRange(min(startIndex, endIndex), max(startIndex, endIndex))
        val startOverlapping = getOverlapping(actionRange, startRange)
        val endOverlapping = getOverlapping(actionRange, endRange)

        val canBeResized = if (len < 6) startOverlapping >= 1 || endOverlapping >= 1 else startOverlapping > 1 || endOverlapping > 1

        return canBeResized
    }

    /**
     * IntRange.intersect returns the set of shared values, so this counts common indices; for
     * example, 11..16 with 10..12 gives 2.
     */
    private fun getOverlapping(range1: IntRange, range2: IntRange) = range1.intersect(range2).size

    /**
     * Looks up the slot in the currently published model for this row.
     */
    private fun getAvailabilityItemOn(index: Int): AvailabilityItem? {
        return modelHolder.currentModel[dayIndex].data.getAvailabilityItemOn(index)
    }

    /**
     * Replaces only data; the day's chunks, committed hours and draw mode are kept.
     */
    private fun updateModelWithNewAvailabilityItem(model: DayAvailabilityModel, index: Int, drawMode: DrawMode): DayAvailabilityModel {
        return model.copy(
            data = addNewAvailabilityItem(
                availabilities = model.data,
                committedHours = model.committedHours,
                availabilityMode = availabilityMode,
                index = index,
                drawMode = drawMode,
                platformUtils = platformUtils
            )
        )
    }

    /**
     * Value type, so consecutive scroll events can be compared by their index pair.
     */
    private data class HandledMove(
        val start: Int,
        val end: Int,
    )

    /**
     * None lasts for only one event, because onIndexScrolled replaces it with Resizing after
     * adding the new item.
     */
    private enum class CurrentBehavior {
        Moving, Resizing, None
    }

}
