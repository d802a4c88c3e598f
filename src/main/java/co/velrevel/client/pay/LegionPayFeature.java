/*
 * Carries the pay screen's arguments and packs them into an explicit intent for the pay activity.
 * The four extra names are the contract with the activity's createViewModel, which reads the same
 * names back.
 */
package co.velrevel.client.pay;

import android.content.Context;
import android.content.Intent;

import co.velrevel.client.account.repositories.model.PartnerApp;
import co.velrevel.client.account.repositories.model.ReferralSource;
import co.velrevel.client.account.repositories.model.WorkerInstantPayData;
import co.velrevel.client.base.features.BaseActivityFeature;

/**
 * Opens Legion Pay for a partner app, with the worker's instant pay data and where the user came
 * from.
 */
public class LegionPayFeature extends BaseActivityFeature {

    private final PartnerApp partnerApp;
    private final WorkerInstantPayData workerInstantPayData;
    private final boolean isOnboarding;
    private final ReferralSource referralSource;

    public LegionPayFeature(PartnerApp partnerApp, WorkerInstantPayData workerInstantPayData, boolean isOnboarding, ReferralSource referralSource) {
        this.partnerApp = partnerApp;
        this.workerInstantPayData = workerInstantPayData;
        this.isOnboarding = isOnboarding;
        this.referralSource = referralSource;
    }

    @Override
    public Intent getIntent(Context context) {
        final Intent intent = new Intent(context, LegionPayActivity.class);
        // putExtra picks its overload by static type. The activity reads partnerApp and
        // workerInstantPayData with getParcelableExtra and referralSource with
        // getSerializableExtra, so each type must fit the way it is read back. Null values go in
        // as null extras.
        intent.putExtra("partnerApp", partnerApp);
        intent.putExtra("workerInstantPayData", workerInstantPayData);
        intent.putExtra("isOnboarding", isOnboarding);
        intent.putExtra("referralSource", referralSource);
        return intent;
    }
}
