package app.service;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;

final class NullResolver implements PendingResultUtil.ResultConverter {
    @Override
    public final Object convert(Result resolveRequest) {
        return null;
    }
}
