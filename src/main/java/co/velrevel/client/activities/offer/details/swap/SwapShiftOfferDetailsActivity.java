/*
 * Renders the swap offer details from the view model's models and sends every tap back to it.
 * onCreate binds the toolbar and the two notes cards, wires the clicks, then observes five live
 * data. The main model refills both shift rows, the message, the expiration and the expanded
 * state, and each card also has its own notes model and notes container. One-shot events in the
 * main model scroll the page to the top or open a sub-feature.
 */
package co.velrevel.client.activities.offer.details.swap;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import base.SingleEvent;

import co.velrevel.client.R;
import co.velrevel.client.activities.offer.details.common.BaseShiftOfferDetailsActivity;
import co.velrevel.client.activities.supporting.common.SimpleShiftModel;
import co.velrevel.client.base.features.IFeature;
import co.velrevel.client.databinding.HomeToolbarLayoutBinding;
import co.velrevel.client.databinding.ItemScheduleWeekDayBinding;
import co.velrevel.client.databinding.ItemShiftNotesBinding;
import co.velrevel.client.ui.notes.bindings.ShiftNotesBindingKt;

import javax.inject.Inject;

import tabs.schedule.view.utils.multirole.adapters.ScheduleWeekDayBindingExtKt;

/**
 * A swap offer: the colleague's shift offered and the user's shift asked in return, their notes
 * (the expanded card's), and accepting it (through the confirm-claim dialog; the shifts change
 * hands) or declining it. Either closes the screen with RESULT_OK, so the offers list refreshes.
 */
public class SwapShiftOfferDetailsActivity extends BaseShiftOfferDetailsActivity<SwapShiftOfferDetailsViewModel> {

    @Inject
    SwapShiftOfferDetailsViewModel.Factory factory;

    private ItemShiftNotesBinding othersNotes;
    private ItemShiftNotesBinding myNotes;

    @Override
    protected SwapShiftOfferDetailsViewModel createViewModel() {
        // As a side effect, createViewModel sets the base class's arguments field from the intent
        // extra "arguments" before the factory builds the view model. The activity and the view
        // model therefore hold the same offer arguments.
        arguments = getIntent().getParcelableExtra("arguments");
        return getAssistedViewModel(factory, SwapShiftOfferDetailsViewModel.class, arguments);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swap_shift_offer_details);
        HomeToolbarLayoutBinding toolbar = HomeToolbarLayoutBinding.bind(findViewById(R.id.toolbar_layout));
        toolbar.tvTitle.setText(R.string.shift_swap);
        toolbar.toolbarBack.setOnClickListener(v -> finish());
        toolbar.toolbarActionButton.setVisibility(View.GONE);
        othersNotes = ItemShiftNotesBinding.bind(findViewById(R.id.othersNotes));
        myNotes = ItemShiftNotesBinding.bind(findViewById(R.id.myNotes));
        // Taps on a notes card or a shift title go to the view model; each title shows its shift's
        // right icon, which bindShift sets.
        othersNotes.getRoot().setOnClickListener(v -> viewModel.onOfferedShiftNotesClicked());
        myNotes.getRoot().setOnClickListener(v -> viewModel.onRequestedShiftNotesClicked());
        findViewById(R.id.othersTitleTv).setOnClickListener(v -> viewModel.onOthersShiftRightIconClicked());
        findViewById(R.id.myTitleTv).setOnClickListener(v -> viewModel.onMyShiftRightIconClicked());
        findViewById(R.id.acceptBt).setOnClickListener(v -> onClaimClicked());
        // Declining goes through the base class's onDeclineClicked, which is given the view
        // model's onOfferDeclined.
        findViewById(R.id.declineBt).setOnClickListener(v -> onDeclineClicked(viewModel::onOfferDeclined));
        viewModel.getModelLiveData().observe(this, this::onModelChanged);
        // Each card's notes content and its container metadata arrive on separate live data;
        // bindMeta also gets the view model to call back.
        viewModel.getOfferedShiftNotesModelLiveData().observe(this, model -> ShiftNotesBindingKt.bind(othersNotes, model));
        viewModel.getRequestedShiftNotesModelLiveData().observe(this, model -> ShiftNotesBindingKt.bind(myNotes, model));
        viewModel.getOfferedShiftNoteModelContainerLiveData().observe(this, container -> ShiftNotesBindingKt.bindMeta(othersNotes, container, viewModel));
        viewModel.getRequestedShiftNoteModelContainerLiveData().observe(this, container -> ShiftNotesBindingKt.bindMeta(myNotes, container, viewModel));
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResumed();
    }

    private void onModelChanged(SwapShiftOfferDetailsModel model) {
        ((TextView) findViewById(R.id.expirationTv)).setText(model.getShiftExpirationLabel());
        bindShift(R.id.othersTitleTv, R.id.othersShiftRow, model.getOthersShiftRenderData());
        bindShift(R.id.myTitleTv, R.id.myShiftRow, model.getMyShiftRenderData());
        SimpleShiftModel others = model.getOthersShiftRenderData();
        TextView message = findViewById(R.id.messageTv);
        // The request message comes from the other party's shift; without that shift the message
        // is hidden and cleared.
        message.setVisibility(others != null && others.isOfferRequestMessageVisible() ? View.VISIBLE : View.GONE);
        message.setText(others == null ? null : others.getOfferRequestMessage());
        // A collapsed card hides its notes; an expanded card keeps whatever visibility the notes
        // view already has rather than forcing it visible.
        othersNotes.getRoot().setVisibility(model.isOthersShiftViewExpanded() ? othersNotes.getRoot().getVisibility() : View.GONE);
        myNotes.getRoot().setVisibility(model.isMyShiftViewExpanded() ? myNotes.getRoot().getVisibility() : View.GONE);
        // scrollViewToTop carries Unit, so any non-null value read from the event means scroll to
        // the top.
        if (getSingleValue(model.getScrollViewToTop()) != null) {
            findViewById(R.id.scrollView).scrollTo(0, 0);
        }
        // The sub-feature value is passed on even when the event or its value is null.
        featureNavigation.navigate(this, getSingleValue(model.getSubFeature()));
    }

    private void bindShift(int titleId, int rowId, @Nullable SimpleShiftModel shift) {
        TextView title = findViewById(titleId);
        title.setText(shift == null ? null : shift.getAssignmentLabel());
        // A resource id of 0 sets no drawable, so a missing shift leaves the title without a right
        // icon.
        title.setCompoundDrawablesWithIntrinsicBounds(0, 0, shift == null ? 0 : shift.getRightIconResourceId(), 0);
        // The row binding is made afresh for every model; a null shift hides the row instead of
        // binding data into it.
        ItemScheduleWeekDayBinding row = ItemScheduleWeekDayBinding.bind(findViewById(rowId));
        row.getRoot().setVisibility(shift == null ? View.GONE : View.VISIBLE);
        if (shift != null) {
            ScheduleWeekDayBindingExtKt.bindData(row, shift.getEmptyDayModel(), shift.getWeekDaySchedule(), null,
                    true, false, true, null);
        }
    }

    /**
     * Unwraps a possibly null event; the value comes from the event's own getValue.
     */
    @Nullable
    private static <T> T getSingleValue(@Nullable SingleEvent<T> event) {
        return event == null ? null : event.getValue();
    }
}
