/*
 * Provides file-system helpers: recursive directory deletion, single-file deletion, directory
 * creation and reading a stream into a String. Deletion tracks its progress in the static flag
 * sBooleanDelete. deleteDirectory sets the flag, deleteChildren overwrites it with each child's
 * result, and nested calls reset it through addTrailingSeparator.
 */
package file.utils;

import app.annotations.KeepAnnotation;
import app.annotations.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtil
{
	private static boolean sBooleanDelete;

	@KeepAnnotation
	private static String addTrailingSeparator(String path)
	{
		// Clears the shared flag on every path check; deleteDirectory sets it to true only once
		// the path proves to be a real directory.
		sBooleanDelete = false;
		String separator = File.separator;
		if (!path.endsWith(separator))
		{
			return path + separator;
		}
		return path;
	}

	// Deletes the entries of a directory, stopping at the first one that cannot be deleted.
	private static void deleteChildren(File dir)
	{
		for (File child : dir.listFiles())
		{
			if (child.isFile())
			{
				sBooleanDelete = deleteFile(child.getAbsolutePath());
			}
			else
			{
				sBooleanDelete = deleteDirectory(child.getAbsolutePath());
			}
			if (!sBooleanDelete)
			{
				break;
			}
		}
	}

	public static boolean deleteDirectory(String directoryPath)
	{
		File directory = validateDirectoryPath(addTrailingSeparator(directoryPath));
		if (directory == null)
		{
			return false;
		}
		// An empty directory leaves the flag true, so it is deleted straight away.
		sBooleanDelete = true;
		deleteChildren(directory);
		if (!sBooleanDelete)
		{
			return false;
		}
		return directory.delete();
	}

	public static boolean deleteFile(String filePath)
	{
		File file = new File(filePath);
		return file.isFile() && file.exists() ? file.delete() : false;
	}

	public static String streamToString(InputStream is) throws IOException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The buffer is at least 8192 bytes: with 20000 bytes available it holds 20000, and with 0
		// available it holds 8192.
		byte[] buffer = new byte[Math.max(is.available(), 8192)];
		for (int count = is.read(buffer); count != -1; count = is.read(buffer))
		{
			out.write(buffer, 0, count);
		}
		// The bytes are decoded with the platform default charset.
		return new String(out.toByteArray());
	}

	@Nullable
	private static File validateDirectoryPath(String directoryPath)
	{
		File directory = new File(directoryPath);
		return directory.exists() && directory.isDirectory() ? directory : null;
	}

	public static void createDirectory(String parent, String child)
	{
		File created = new File(parent, child);

		if (!created.isDirectory())
		{
			created.mkdirs();
		}
	}

}
