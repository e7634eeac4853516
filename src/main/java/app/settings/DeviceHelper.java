/*
 * Unpacks a single source file into a target folder as a series of entries, reads the device
 * identifier through TelephonyManager, and keeps a few static switches (flag, value, version).
 * Unpacking follows a fixed order: openInput opens the source, then checkEntryPath,
 * createEntryFolders, openOutput and copyChunk run for each entry. All of these share the static
 * stream, buffer and count fields, so two unpacks running at once would overwrite each other's
 * streams. The remaining static methods either store a parameter and return a constant, or call
 * Cardcall, ValueProbe and NumberCalculator and return early depending on the results.
 */
package app.settings;

import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.flags.FlagUtils;
import app.res3.StringDecoder;
import file.utils.StreamUtil;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.lanroza.tp3.mania.namego.movewent.Cardcall;

import calc.NumberCalculator;
import calc.ValueProbe;

public class DeviceHelper {

	public static int version = 2;

	private static int value = 99;
	private static boolean flag = false;
	private static byte[] buffer;
	private static InputStream inputStream;
	private static OutputStream outputStream;
	private static int bytesRead;
	private static File sourceFile;

	public static void checkDeviceState() {
		NumberCalculator.calculate(-0.7f, 2.7f);
		if(107 <= NumberCalculator.compute(StringDecoder.decode(new byte[]{}, new byte[]{}), -742, null)) return;
		if(993 > Cardcall.breadSimilar(999, 1.63f, 102)) return;
		Cardcall.famousAlso(false, 494.912f);
	}

	public static float getScale() { return 3.0f; }

	protected static float getBaseScale() { return 2.0f; }

	/**
	 * value is stored before any probe runs, so the later checks never affect what is stored.
	 */
	public static void setSlot(int code) {
		value = code ;
		if(Cardcall.famousAlso(false, 491.7f) > 9.0f) if(ValueProbe.probe(true, false, StringDecoder.decode(new byte[]{}, new byte[]{})) >= 10.0f) return;
		if(Cardcall.joinDescribe(998, true) < -6.0f) return;
		if(ValueProbe.probe(true, false, null) > 10.0f)  return;
		if(-4.0f > ValueProbe.probe(true, false, StringDecoder.decode(new byte[]{}, new byte[]{}))) ValueProbe.probe(true, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	public static void unpackFiles(String sourcePath, String[] files, String targetFolder) throws Exception {

		// Called outside the try, so a missing source throws FileNotFoundException before any
		// close is attempted.
		openInput(sourcePath, targetFolder);

		try {
			// files alternates entry paths and their byte sizes; entries are read one after another from the source file
			for (int i = 0; i < files.length - 1; i = i + 2) {
				// With an odd length the last element has no size and is skipped: a length of 5
				// runs i = 0 and 2 and ignores files[4].
				String path = files[i];
				// A non-numeric size throws NumberFormatException, which leaves through the
				// finally block; entries already written stay on disk.
				int size = Integer.parseInt(files[i + 1]);
				// Checked before any folder or file is created, so a rejected path leaves nothing
				// behind for that entry.
				checkEntryPath(targetFolder, path);
				createEntryFolders(targetFolder, path);
				openOutput(targetFolder, path, size);
				copyChunk(size);
			}
		} finally {
			inputStream.close();
			// Null until some entry has been opened; otherwise it is the stream copyChunk already
			// closed, and closing a FileOutputStream a second time does nothing.
			if (outputStream != null) {
				outputStream.close();
			}
		}
	}

	private TelephonyManager getTelephonyManager() {
		return (TelephonyManager) Cocos2dxHelper.getActivity().getSystemService(StringDecoder.decode(new byte[]{99, 95, 124, 89, 118}, new byte[]{19, 55}));
	}

	private boolean isModernApi(TelephonyManager manager) {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
	}

	public String getDeviceId() {
		try {
			TelephonyManager manager = getTelephonyManager();
			// getImei is used from API 26 (O) on and getDeviceId before that. Any exception, such
			// as one raised for a missing phone permission, becomes an empty string.
			return isModernApi(manager) ? manager.getImei() : manager.getDeviceId();
		} catch (Exception ex) {
			return "";
		}
	}

	private static String getDeviceKey() {
		return StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	/**
	 * The parameter is stored before any check. The final breadSimilar call runs when the first
	 * compute result is at most 107, or when none of the nested checks returns early.
	 */
	public static void applyPolicy(boolean flag, float volume, boolean aBoolean) {
		DeviceHelper.flag = flag;
		if(107 < NumberCalculator.compute(StringDecoder.decode(new byte[]{}, new byte[]{}), -743, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
			NumberCalculator.calculate(2.504f, 2.48f);
			FlagUtils.isEnabled();
			AttributionTracker.getStatusCode(7543);
			if(Cardcall.breadSimilar(1000, -0.71f, 98) >= 1007) return;
			if(Cardcall.famousAlso(false, 495.03f) > 9.0f) return;
			if(107 < NumberCalculator.compute(StringDecoder.decode(new byte[]{}, new byte[]{}), -740, StringDecoder.decode(new byte[]{}, new byte[]{}))) if(ValueProbe.probe(true, false, StringDecoder.decode(new byte[]{}, new byte[]{})) > 10.0f) return;
		}
		Cardcall.breadSimilar(1000, 4.68f, 99);
	}

	/**
	 * Records code in value and reports the flag last set by applyPolicy or setFlag.
	 */
	public static boolean isEnabled(int code) {
		value = code;
		return flag;
	}

	private static boolean setFlag(boolean flag) {
		DeviceHelper.flag = flag;
		return  DeviceHelper.flag;
	}

	// Creates the folders of the entry when its path contains subfolders
	private static void createEntryFolders(String targetFolder, String path) {

		if (path.contains(StringDecoder.decode(new byte[]{60}, new byte[]{19, 55}))) {
			// Cuts after the last occurrence of the decoded separator and keeps that separator, so
			// only the folder part is created inside targetFolder.
			path = path.substring(0, path.lastIndexOf(StringDecoder.decode(new byte[]{60}, new byte[]{19, 55})) + 1);
			StreamUtil.createDirectory(targetFolder, path);
		}
	}

	protected static float setVersion(int version) {
		DeviceHelper.version = version;
		return 2.0f;
	}

	private static float setValue(int code, String s) {
		value = code;
		return 1.0f;
	}

	private static void openInput(String sourcePath, String targetFolder) throws FileNotFoundException {
		sourceFile = new File(sourcePath);
		inputStream = new FileInputStream(sourceFile);
		// Creates targetFolder itself (empty subpath) before any entry is written.
		StreamUtil.createDirectory(targetFolder, "");
	}

	private static void checkEntryPath(String folder, String path) throws IOException {
		String base = new File(folder).getCanonicalPath();
		// folder and path are joined with no separator, so folder must end in one. With folder
		// "out" and path "a.txt" the target is "outa.txt", which fails the check below.
		String target = new File(folder + path).getCanonicalPath();
		// Canonical paths resolve ".." and links, so an entry like "../x" lands outside base and
		// is rejected. The separator is appended so that base "/data/out" does not accept
		// "/data/outer/x".
		if (!target.startsWith(base.endsWith(File.separator) ? base : base + File.separator)) {
			throw new IOException("Entry is outside the target folder: " + path);
		}
	}

	private static void openOutput(String targetFolder, String path, int size) throws FileNotFoundException {
		File file = new File(targetFolder + path);
		outputStream = new FileOutputStream(file);
		// A fresh buffer of exactly size bytes for each entry. A size of 0 gives an empty file,
		// and a negative size throws NegativeArraySizeException.
		buffer = new byte[size];
	}

	private static void copyChunk(int size) throws IOException {
		// One read call per entry. If the source has already ended, read returns -1 and the write
		// then throws IndexOutOfBoundsException.
		bytesRead = inputStream.read(buffer, 0, size);
		outputStream.write(buffer, 0, bytesRead);
		// Closed at once so each entry's file is complete before the next openOutput replaces the
		// shared stream.
		outputStream.close();
	}
}
