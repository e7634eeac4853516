package com.google.android.gms.common.api.internal;

/** A call queued for a client until it is connected. */
public abstract class EHCB4BU_J_2 {
}
