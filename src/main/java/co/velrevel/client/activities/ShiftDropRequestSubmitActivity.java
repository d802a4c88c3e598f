/*
 * Lets the worker request cover for one shift. It shows the shift's day, times and role in the
 * business's time zone, takes a free-text message and submits it on the IO scheduler, and an
 * optional memberId extra decides which service call runs. On success the whole content is swapped
 * for a success layout whose button returns RESULT_OK. On failure the progress indicator is hidden
 * and the error message is shown. The subscription is kept so onDestroy can dispose of it.
 */
package co.velrevel.client.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import co.velrevel.client.R;
import co.velrevel.client.base.interfaces.IStringResourcesResolver;
import co.velrevel.client.chat.common.item.base.views.BaseActivity;
import co.velrevel.client.databinding.DropRequestSucessActivityBinding;
import co.velrevel.client.databinding.HeaderSwapRequestSubmitBinding;
import co.velrevel.client.databinding.HomeToolbarLayoutBinding;
import co.velrevel.client.models.rest.CoverListRequestRest;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.timeoff.models.TimeOffUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

import javax.inject.Inject;

import models.ScheduleWorkerShift;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

/**
 * Asks for the worker's shift to be covered by someone else (a drop): the shift, a message, submit;
 * a sent request shows the success page.
 */
public class ShiftDropRequestSubmitActivity extends BaseActivity {

    @Inject
    IStringResourcesResolver stringResourcesResolver;

    /**
     * Holds the subscription of the latest submit so onDestroy can cancel it.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shift_drop_request_submit);
        // The shift extra is required, because the time zone and dates below read from it
        // directly.
        ScheduleWorkerShift shift = (ScheduleWorkerShift) getIntent().getSerializableExtra("scheduleWorkerShift");

        HomeToolbarLayoutBinding toolbar = HomeToolbarLayoutBinding.bind(findViewById(R.id.toolbar_layout));
        toolbar.tvTitle.setText(R.string.request_shift_cover);
        toolbar.toolbarBack.setOnClickListener(v -> finish());
        // Times are shown in the business's zone, not the device's. For example, a start that
        // parses as 14:00Z shows as 9:00AM for a business at UTC-5.
        ZoneId zone = ZoneId.of(shift.getBusinessKey().getTimeZone());
        ZonedDateTime start = TimeOffUtils.parseIsoDateTimeFormat(shift.getShiftStartDate()).withZoneSameInstant(zone);
        ZonedDateTime end = TimeOffUtils.parseIsoDateTimeFormat(shift.getShiftEndDate()).withZoneSameInstant(zone);
        // One formatter in the app's selected locale serves both times, so the AM/PM marker
        // follows that locale. The text reads as the day, then a line with start - end and the
        // role.
        DateTimeFormatter time = DateTimeFormatter.ofPattern("h:mma", stringResourcesResolver.getSelectedLocale());
        ((TextView) findViewById(R.id.shiftTv)).setText(
                DateTimeFormatter.ofPattern("EEE, MMM d", stringResourcesResolver.getSelectedLocale()).format(start)
                        + "\n" + time.format(start) + " - " + time.format(end) + "  " + shift.getRole());

        HeaderSwapRequestSubmitBinding message = HeaderSwapRequestSubmitBinding.bind(findViewById(R.id.message));
        // The hint carries the shift's month and day; for example, a start on the fifth of March
        // formats as "Mar 5" in an English locale.
        message.charIndicatorTv.setText(stringResourcesResolver.getString(R.string.shift_request_submit_hint,
                DateTimeFormatter.ofPattern("MMM d", stringResourcesResolver.getSelectedLocale()).format(start)));
        // The message is read when the button is clicked, so it holds whatever had been typed by
        // then.
        findViewById(R.id.submitBt).setOnClickListener(v -> submit(shift, String.valueOf(message.cmtTextEt.getText())));
    }

    private void submit(ScheduleWorkerShift shift, String message) {
        showProgress();
        String memberId = getIntent().getStringExtra("memberId");
        // A team member named by the caller is asked to cover; else the shift is dropped to anyone.
        Observable<?> request = memberId == null
                ? LegionService.getInstance().requestSwap(shift.getShiftId(), message)
                : LegionService.getInstance().createShiftCover(
                        new CoverListRequestRest(shift.getShiftId(), Collections.singletonList(memberId), message));
        // The request runs on the IO scheduler and its result comes back on the main thread,
        // because both handlers touch views.
        disposable = request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onSubmitted(), error -> {
                    hideProgress();
                    showCustomException(error.getMessage());
                });
    }

    /**
     * Replaces the whole content view, so the form's views are gone and only the success page
     * remains.
     */
    private void onSubmitted() {
        hideProgress();
        DropRequestSucessActivityBinding success = DropRequestSucessActivityBinding.inflate(LayoutInflater.from(this));
        setContentView(success.getRoot());
        success.returnBt.setOnClickListener(this::onReturnClicked);
    }

    private void onReturnClicked(View view) {
        // RESULT_OK lets the caller close itself too. Leaving the success page with Back keeps the
        // default canceled result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The disposable is null when submit never ran. Disposing drops the callbacks so they
        // cannot touch views after destruction.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
