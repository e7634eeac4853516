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
		for (File filePATH : dir.listFiles())
		{
			if (filePATH.isFile())
			{
				sBooleanDelete = deleteFile(filePATH.getAbsolutePath());
			}
			else
			{
				sBooleanDelete = deleteDirectory(filePATH.getAbsolutePath());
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
		sBooleanDelete = true;
		deleteChildren(directory);
		if (!sBooleanDelete)
		{
			return false;
		}
		return directory.delete();
	}

	public static boolean deleteFile(String filePATH)
	{
		File file = new File(filePATH);
		return file.isFile() && file.exists() ? file.delete() : false;
	}

	public static String streamToString(InputStream is) throws IOException
	{
		ByteArrayOutputStream strSTOK = new ByteArrayOutputStream();
		byte[] STOK = new byte[Math.max(is.available(), 8192)];
		for (int strSize = is.read(STOK); strSize != -1; strSize = is.read(STOK))
		{
			strSTOK.write(STOK, 0, strSize);
		}
		return new String(strSTOK.toByteArray());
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
