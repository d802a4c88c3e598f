/*
 * Shows a message field in a bottom sheet and hands the typed text to the hosting activity on
 * submit. The sheet closes when the close icon is tapped or when the host's dismiss event carries
 * a value.
 */
package co.velrevel.client.activities.scheduled.shift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.velrevel.client.databinding.DialogDeclineScheduleChangeMessageBinding

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks the worker why a schedule change is declined. The message goes to the hosting screen
 * (a [DeclineScheduleChangeConsentBridge]), which closes the sheet once the answer was sent.
 */
class DeclineBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private var binding: DialogDeclineScheduleChangeMessageBinding? = null

    /**
     * The host is cast on every access; a host that is not a DeclineScheduleChangeConsentBridge
     * gets no message and never closes the sheet through its event.
     */
    private val bridge: DeclineScheduleChangeConsentBridge?
        get() = activity as? DeclineScheduleChangeConsentBridge

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogDeclineScheduleChangeMessageBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        binding.closePopupIcon.setOnClickListener { dismiss() }
        binding.scheduleChangeConsentSubmit.setOnClickListener {
            // Empty or missing text is sent as an empty string.
            bridge?.onMessageProvided(binding.message.text?.toString().orEmpty())
        }

        // Observing with viewLifecycleOwner ends with the view, so a recreated view does not pile
        // up observers.
        bridge?.dismissRequiredEventLiveData?.observe(viewLifecycleOwner) { event ->
            if (event?.value != null) {
                dismiss()
            }
        }
    }

    override fun onDestroyView() {
        // The binding is dropped together with the view, so the fragment keeps no reference to
        // destroyed views.
        binding = null
        super.onDestroyView()
    }
}
