package co.velrevel.client.shift.offer.cancelswaprequest.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import co.velrevel.client.base.interfaces.ILegionErrorGenerator;
import co.velrevel.client.databinding.CancelSwapDialogBinding;
import co.velrevel.client.models.rest.ScheduleWorkerShiftRest;
import co.velrevel.client.rx.CustomSingleDisposableObserver;
import co.velrevel.client.rx.Extensions;
import co.velrevel.client.rx.ISchedulersProvider;
import co.velrevel.client.services.LegionService;
import co.velrevel.client.shift.offer.cancelswaprequest.models.CancelSwapRequestArguments;
import co.velrevel.client.usecases.IFastLogger;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import models.ScheduleWorkerShift;

import utils.LegionUtils;

/**
 * Asks whether to cancel the pending swap or cover request of a shift; on yes it cancels the
 * shift's offers and hands the shift as the backend returns it to the hosting
 * ICancelSwapRequestCallbackActivityImpl.
 */
public class CancelSwapRequestDialogFragment extends DialogFragment {

    static final String TAG = "CancelSwapRequestDialogFragment";
    private static final String ARGUMENTS = "arguments";

    @Inject
    LegionService legionService;
    @Inject
    ISchedulersProvider schedulersProvider;
    @Inject
    ILegionErrorGenerator legionErrorGenerator;
    @Inject
    IFastLogger fastLogger;

    private CancelSwapDialogBinding binding;
    private Disposable disposable;

    public static CancelSwapRequestDialogFragment newInstance(CancelSwapRequestArguments arguments) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENTS, arguments);
        CancelSwapRequestDialogFragment fragment = new CancelSwapRequestDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = CancelSwapDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CancelSwapRequestArguments arguments = getCancelArguments();
        binding.msgTv.setText(arguments.getTitle());
        binding.msgTv1.setText(arguments.getMessage());
        binding.cancelSwapTv.setText(arguments.getTitle());
        binding.cancelTv.setText(co.velrevel.client.R.string.cancel);
        binding.cancelTv.setOnClickListener(v -> dismiss());
        binding.cancelSwapTv.setOnClickListener(v -> cancelRequest(arguments.getScheduleWorkerShift()));
        showProgress(false);
    }

    @Override
    public void onDestroyView() {
        Extensions.disposeIt(disposable);
        binding = null;
        super.onDestroyView();
    }

    private CancelSwapRequestArguments getCancelArguments() {
        return (CancelSwapRequestArguments) requireArguments().getSerializable(ARGUMENTS);
    }

    private void cancelRequest(ScheduleWorkerShift shift) {
        showProgress(true);
        Extensions.disposeIt(disposable);
        disposable = legionService.cancelOfferSingle(shift.getShiftId())
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribeWith(new CustomSingleDisposableObserver<>(
                        rest -> onCancelled(shift, rest),
                        this::onCancelFailed
                ));
    }

    private void onCancelled(ScheduleWorkerShift shift, ScheduleWorkerShiftRest rest) {
        List<ScheduleWorkerShift> shifts = rest.getWorkerShifts();
        ScheduleWorkerShift updated = shifts != null && !shifts.isEmpty() ? shifts.get(0) : shift;
        if (getActivity() instanceof ICancelSwapRequestCallbackActivityImpl) {
            ((ICancelSwapRequestCallbackActivityImpl) getActivity()).onSwapRequestCancelled(updated);
        }
        dismissAllowingStateLoss();
    }

    private void onCancelFailed(Throwable throwable) {
        fastLogger.log(this, "onCancelFailed", throwable);
        showProgress(false);
        if (getActivity() != null) {
            LegionUtils.showDialog(getActivity(), legionErrorGenerator.generate(throwable).getMessage(), false);
        }
    }

    private void showProgress(boolean progress) {
        binding.progressContainer.setVisibility(progress ? View.VISIBLE : View.GONE);
        binding.spinnerImageView.setVisibility(progress ? View.VISIBLE : View.GONE);
        binding.contentContainer.setVisibility(progress ? View.GONE : View.VISIBLE);
        binding.cancelSwapTv.setEnabled(!progress);
    }
}
