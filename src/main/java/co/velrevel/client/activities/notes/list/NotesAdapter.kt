/*
 * Shows NoteModelContainer rows in a RecyclerView, each bound by a NoteViewHolder. Holders report
 * only positions. The adapter maps each position back to the current list's NoteModel and passes
 * it to the note or translate listener.
 */
package co.velrevel.client.activities.notes.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.LegionApplication
import co.velrevel.client.databinding.ItemScheduleNoteBinding
import tabs.schedule.view.utils.multirole.adapters.mini.OnItemClicked

class NotesAdapter(
    private val listener: NoteModelClickListener,
    private val translateNoteListener: TranslateNoteClickListener
): RecyclerView.Adapter<NoteViewHolder>() {

    private val data = mutableListOf<NoteModelContainer>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoteViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val noteBinding = ItemScheduleNoteBinding.inflate(inflater, parent, false)

        // Routes holder taps through the adapter's own methods, so the lookup uses the list
        // current at tap time.
        val clicked = OnItemClicked(::onNoteModelClicked)
        val translateClicked = OnItemClicked(::onTranslateNoteClicked)

        return NoteViewHolder(binding = noteBinding, listener = clicked, translationRequestListener = translateClicked)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: NoteViewHolder, position: Int) {
        holder.bind(data[position])
    }

    /**
     * Replaces the whole list and redraws every row, with no item-level diff.
     */
    fun update(newSet: List<NoteModelContainer>) {
        data.clear()
        data.addAll(newSet)
        notifyDataSetChanged()
    }

    /**
     * A stale position, such as -1 from an unbound holder, makes data[position] throw. That
     * exception is logged rather than crashing, and listener exceptions are logged the same way.
     */
    private fun onNoteModelClicked(position: Int) {
        try {
            listener.onNoteModelClicked(data[position].noteModel)
        } catch (e: Exception) {
            LegionApplication.sGetDependenciesResolver().provideFastLogger().log(this, "onNoteModelClicked $position", e)
        }
    }

    private fun onTranslateNoteClicked(position: Int) {
        try {
            translateNoteListener.onTranslateNoteClicked(data[position].noteModel)
        } catch (e: Exception) {
            LegionApplication.sGetDependenciesResolver().provideFastLogger().log(this, "onTranslateNoteClicked $position", e)
        }
    }
}
