/*
 * Reads text from raw resources or assets, and separately fetches the advertising ID and hands it
 * to Wmjocp1Activity.arrayRender. The four readers share one pattern: open a stream and read it
 * line by line through a BufferedReader, then either join the lines or collect them. Each returns
 * null when the context is null, when an asset name is empty, or when an IOException occurs.
 * start2 checks Play Services availability for the Cocos2dxHelper activity. It then either reports
 * an empty ID at once or starts a background fetch, and in both paths arrayRender receives 4 as
 * its first argument.
 */
package file.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.lanroza.tp3.mania.activities.efpdlo0.Wmjocp1Activity;

import app.common.PlayServicesAvailability;

public class ResourceReader
{
	/**
	 * readLine strips line terminators and nothing puts them back, so a resource with lines "a"
	 * and "b" comes back as "ab". An empty resource gives "" rather than null.
	 */
	public static String readRawResourceText(Context context, int resId)
	{
		if (context == null)
		{
			return null;
		}
		StringBuilder rawResourceText = new StringBuilder();
		try
		{

			InputStreamReader inputResStream = new InputStreamReader(
					context.getResources().openRawResource(resId));
			BufferedReader bufferedReader = new BufferedReader(inputResStream);
			String line;
			while ((line = bufferedReader.readLine()) != null)
			{
				rawResourceText.append(line);
			}
			bufferedReader.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// A failed read returns the same null as a missing context, so callers cannot tell the
			// two apart.
			return null;
		}
		return rawResourceText.toString();
	}

	/**
	 * Keeps the line boundaries that readRawResourceText loses: the same "a","b" resource gives a
	 * two-element list, and an empty one gives an empty list, not null.
	 */
	public static List<String> readRawLines(Context context, int resId)
	{
		if (context == null)
		{
			return null;
		}
		List<String> rawResourceLines = new ArrayList<String>();
		try
		{

			InputStreamReader inputResStream = new InputStreamReader(
					context.getResources().openRawResource(resId));
			BufferedReader bufferedReader = new BufferedReader(inputResStream);
			String line;
			while ((line = bufferedReader.readLine()) != null)
			{
				rawResourceLines.add(line);
			}
			bufferedReader.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
		return rawResourceLines;
	}

	/**
	 * Joins lines the same way as readRawResourceText but opens the named file through the
	 * AssetManager. A name that does not exist makes open throw an IOException, which turns into
	 * null.
	 */
	public static String readAssetText(Context context, String assetResName)
	{
		if (context == null || TextUtils.isEmpty(assetResName))
		{
			return null;
		}
		StringBuilder assetResourceText = new StringBuilder("");
		try
		{

			InputStreamReader inputResStream = new InputStreamReader(context
								.getResources().getAssets().open(assetResName));
			BufferedReader bufferedReader = new BufferedReader(inputResStream);
			String line;
			while ((line = bufferedReader.readLine()) != null)
			{
				assetResourceText.append(line);
			}
			bufferedReader.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
		return assetResourceText.toString();
	}

	/**
	 * List counterpart of readAssetText, with the same null rules.
	 */
	public static List<String> readAssetLines(Context context,
														String assetResName)
	{
		if (context == null || TextUtils.isEmpty(assetResName))
		{
			return null;
		}
		List<String> assetResourceLines = new ArrayList<String>();
		try
		{

			InputStreamReader inputResStream = new InputStreamReader(context
								.getResources().getAssets().open(assetResName));
			BufferedReader bufferedReader = new BufferedReader(inputResStream);
			String line;
			while ((line = bufferedReader.readLine()) != null)
			{
				assetResourceLines.add(line);
			}
			bufferedReader.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
		return assetResourceLines;
	}

	private static void startAdIdFetch(final Activity activity)
	{
		// getAdvertisingIdInfo blocks, so it runs on a fresh thread. The result then reaches
		// arrayRender from that thread rather than from the caller's.
		new Thread(() -> fetchAdId(activity)).start();
	}

	// A non-zero availability code means Play Services cannot be used.
	private static boolean isPlayServicesUnavailable(Activity activity)
	{
		return PlayServicesAvailability.getInstance()
												.getAvailabilityCode(activity) != 0;

	}

	/**
	 * Takes the activity from Cocos2dxHelper rather than from a parameter, so that helper must
	 * already hold one when this is called.
	 */
	public static void start2()
	{
		final Activity activity = Cocos2dxHelper.getActivity();
		if (isPlayServicesUnavailable(activity))
		{
			// Without Play Services the empty string is passed synchronously on the caller's
			// thread, the same value a failed fetch produces.
			Wmjocp1Activity.arrayRender(4, "");
		}
		else
		{
			startAdIdFetch(activity);
		}
	}

	private static void fetchAdId(Activity activity)
	{
		try
		{
			AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient
					.getAdvertisingIdInfo(activity);

			Wmjocp1Activity.arrayRender(4, advertisingIdInfo.getId());
		}
		catch (Exception e)
		{
			// Any exception from the lookup collapses to the empty string, matching the
			// unavailable branch.
			Wmjocp1Activity.arrayRender(4, "");
		}
	}

}
