/*
 * Non-null constants naming the billing client library's package and version.
 */
package app.billing;

import androidx.annotation.NonNull;

public final class BillingInfo 
{

	@NonNull
	public static final String billingPackageName = "com.android.billingclient";

	@NonNull
	public static final String billingVersion = "6.0.0";
}
