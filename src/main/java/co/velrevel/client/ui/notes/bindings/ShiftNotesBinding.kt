/*
 * Binds one notes list item. The first function shows or hides the whole row and sets its title
 * from the widget model. The second fills one note's text, translate toggle, AI label and shimmer
 * from the container's flags. A click on the toggle is passed to the listener with that note.
 */
package co.velrevel.client.ui.notes.bindings

import android.view.View
import co.velrevel.client.R
import co.velrevel.client.activities.notes.list.NoteModelContainer
import co.velrevel.client.activities.notes.list.TranslateNoteClickListener
import co.velrevel.client.databinding.ItemShiftNotesBinding
import co.velrevel.client.ui.notes.models.UniversalNotesModel
import com.facebook.shimmer.Shimmer

/**
 * Set [UniversalNotesModel.isVisible] and [UniversalNotesModel.miniTitle].
 */
fun ItemShiftNotesBinding.bind(model: UniversalNotesModel) {
    // GONE rather than INVISIBLE, so a hidden row takes no layout space.
    this.root.visibility = if (model.isVisible) View.VISIBLE else View.GONE
    this.title.text = model.miniTitle
}

/**
 * Sets up the note text (original or translation), the AI-generated label,
 * the translate action and the loading shimmer.
 */
fun ItemShiftNotesBinding.bindMeta(
    data: NoteModelContainer,
    callback: TranslateNoteClickListener
) {
    val ctx = this.root.context
    translate.apply {
        if (data.noteModel.isTranslationWidgetEligible) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
        // The label offers the other state: translate into the app language while the original
        // shows, otherwise go back to the original.
        if (data.isOriginalShowing) {
            val translateTo = ctx.getString(data.applicationLanguage.strResourceId)
            text = ctx.getString(R.string.shift_note_translate, translateTo)
        } else {
            setText(R.string.shift_note_show_original)
        }
        // Each bind replaces the earlier listener, so a click reports the note from this call.
        setOnClickListener {
            callback.onTranslateNoteClicked(data.noteModel)
        }
    }

    translationIsAiGenerated.apply {
        // The AI label shows exactly when the translated text is shown.
        visibility = if (!data.isOriginalShowing) View.VISIBLE else View.GONE
    }

    notes.apply {
        // contentTranslation may be null; the TextView then shows empty text.
        text = if (data.isOriginalShowing) data.noteModel.content
        else data.noteModel.contentTranslation
    }

    shimmerView.apply {
        if (data.isShimmer) {
            setShimmer(Shimmer.AlphaHighlightBuilder().build())
            startShimmer()
        } else {
            setShimmer(null)
            stopShimmer()
        }
    }
}
