/*
 * Renders one NoteModelContainer into a note item and reports taps by adapter position. The whole
 * item is clickable only when the container is editable. The translate button always forwards to
 * the optional translation listener, and its label depends on isOriginalShowing.
 */
package co.velrevel.client.activities.notes.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.velrevel.client.R
import co.velrevel.client.databinding.ItemScheduleNoteBinding
import tabs.schedule.view.utils.IShimmerHandler
import tabs.schedule.view.utils.multirole.adapters.mini.OnItemClicked

class NoteViewHolder(
    private val binding: ItemScheduleNoteBinding,
    private val listener: OnItemClicked,
    private val translationRequestListener: OnItemClicked? = null
) : RecyclerView.ViewHolder(binding.root), IShimmerHandler {

    private val clickListenerImpl = View.OnClickListener { view ->
        listener.onClicked(bindingAdapterPosition)
    }

    private val translationClickListenerImpl = View.OnClickListener { view ->
        translationRequestListener?.onClicked(bindingAdapterPosition)
    }

    init {
        // Lifts any line limit so the full note text is shown.
        binding.itemShiftNotes.notes.maxLines = Int.MAX_VALUE
    }

    fun bind(data: NoteModelContainer) {
        // The listener must be cleared explicitly, because a recycled holder may still carry one
        // from an earlier editable note.
        if (data.isEditable) {
            binding.root.setOnClickListener(clickListenerImpl)
        } else {
            binding.root.setOnClickListener(null)
        }

        binding.itemShiftNotes.title.text = data.noteModel.title
        binding.itemShiftNotes.icon.visibility = if (data.isEditable) View.VISIBLE else View.GONE
        binding.itemShiftNotes.icon.setImageResource(R.drawable.vector_icon_little_pencil)
        // Set on every bind; the tap does nothing when no translation listener was given.
        binding.itemShiftNotes.translate.setOnClickListener(translationClickListenerImpl)
        binding.itemShiftNotes.translate.visibility = if (data.noteModel.isTranslationWidgetEligible) View.VISIBLE else View.GONE

        // While the original shows, the label offers a translation into the application language;
        // otherwise it offers a return to the original.
        if (data.isOriginalShowing) {
            val translateTo = binding.itemShiftNotes.translate.resources.getString(data.applicationLanguage.strResourceId)
            binding.itemShiftNotes.translate.text = binding.itemShiftNotes.translate.resources.getString(R.string.shift_note_translate, translateTo)
        } else {
            binding.itemShiftNotes.translate.setText(R.string.shift_note_show_original)
        }
        binding.itemShiftNotes.translationIsAiGenerated.visibility = if (data.isOriginalShowing == false) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The text follows the same flag as the label and the AI-generated badge, so all three
        // stay consistent.
        binding.itemShiftNotes.notes.text = if (data.isOriginalShowing) {
            data.noteModel.content
        } else {
            data.noteModel.contentTranslation
        }
        // Applies the container's shimmer flag on every bind, so a reused holder never keeps a
        // stale loading state.
        handleShimmerState(binding.itemShiftNotes.shimmerView, data.isShimmer)

    }
}
