/*
 * Copies the week model's acknowledgement state into the header on every bind. The prompt text,
 * the button and progress visibility, and the check state each come from their own method, so the
 * button and the progress are shown independently.
 */
package tabs.schedule.view.utils.multirole.viewholders

import android.view.View

import co.velrevel.client.databinding.ItemMyWeeklyScheduleAcknowledgementBinding

import tabs.schedule.view.utils.multirole.MyWeeklyScheduleAcknowledgementCallback
import tabs.schedule.view.utils.multirole.models.WeeklyScheduleModel

/**
 * The acknowledgement header of the week: its prompt, the button that acknowledges the
 * schedule, the progress while that runs and the check once it is done.
 */
class MyWeeklyScheduleAcknowledgementViewHolder(
    private val binding: ItemMyWeeklyScheduleAcknowledgementBinding,
    private val callback: MyWeeklyScheduleAcknowledgementCallback? = null
) : MyWeeklyScheduleBaseViewHolder(binding.root) {

    override fun bind(model: WeeklyScheduleModel, position: Int) {
        val acknowledgeModel = model.acknowledgeScheduleModel
        val content = binding.content

        content.promptLabelView.setText(acknowledgeModel.promptLabel())
        content.acknowledgeView.visibility =
            if (acknowledgeModel.actionButtonVisible()) View.VISIBLE else View.GONE
        content.acknowledgeProgressView.visibility =
            if (acknowledgeModel.progressVisible()) View.VISIBLE else View.GONE
        content.acknowledgeIcon.isChecked = acknowledgeModel.acknowledged()
        // Re-attached on every bind. With no callback it does nothing, and the model is not
        // changed here.
        content.acknowledgeView.setOnClickListener { callback?.onAcknowledgeClicked() }
    }
}
