/*
 * Round-trips a sign-in button config through a Parcel, then checks that StyledSignInButton takes
 * its label, text colour and minimum height from the config's size and colour scheme. It then
 * restyles the button with both values at zero.
 */
package app.service;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.res.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignInButtonTest {
  @Test
  public void theButtonIsStyledFromItsConfig() {
    Application app = RuntimeEnvironment.getApplication();
    Resources resources = app.getResources();
    Parcel parcel = Parcel.obtain();
    new SignInButtonConfig(1, 1, 1, null).writeToParcel(parcel, 0);
    // The config is written and then read from the same parcel. Resetting the position to zero is
    // needed, or createFromParcel would start reading at the end of the written data.
    parcel.setDataPosition(0);
    SignInButtonConfig config = SignInButtonConfig.CREATOR.createFromParcel(parcel);

    StyledSignInButton button = new StyledSignInButton(app, null);
    button.applyStyle(resources, config.getButtonSize(), config.getColorScheme());
    assertEquals(resources.getString(R.string.textLong), button.getText().toString());
    assertEquals(resources.getColor(R.color.textColorDark, null), button.getCurrentTextColor());
    // The expected height is 48dp converted to pixels with rounding. At density 1.0 that is
    // (int)(48 + 0.5) = 48.
    assertEquals((int) (48 * resources.getDisplayMetrics().density + 0.5f), button.getMinHeight());

    // Size 1 with scheme 1 gave the long label and the dark colour. Size 0 with scheme 0 should
    // give the short label and the light colour.
    button.applyStyle(resources, 0, 0);
    assertEquals(resources.getString(R.string.textShort), button.getText().toString());
    assertEquals(resources.getColor(R.color.textColorLight, null), button.getCurrentTextColor());
  }
}
