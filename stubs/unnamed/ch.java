// Stand-in for the host (Minecraft 1.6.2): reads and writes NBT compounds, to streams and to gzipped files.
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ch
{
	public static bx a(File file) throws IOException
	{
		DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(new FileInputStream(file))));
		try
		{
			return a(in);
		}
		finally
		{
			in.close();
		}
	}

	public static void b(bx tag, File file) throws IOException
	{
		DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(new FileOutputStream(file))));
		try
		{
			a(tag, out);
		}
		finally
		{
			out.close();
		}
	}

	/**
	 * Each compound starts with its entry count and has no end tag here, unlike NBT, where a
	 * compound's tags end with a zero byte.
	 */
	public static void a(bx tag, DataOutput out) throws IOException
	{
		out.writeInt(tag.map.size());
		for (Map.Entry<String, Object> entry : tag.map.entrySet())
		{
			Object v = entry.getValue();
			int type = v instanceof Integer ? 3 : v instanceof Double ? 6 : v instanceof String ? 8 : v instanceof bx ? 10 : v instanceof int[] ? 11 : 1;
			out.writeByte(type);
			out.writeUTF(entry.getKey());
			if (type == 3) out.writeInt((Integer) v);
			if (type == 6) out.writeDouble((Double) v);
			if (type == 8) out.writeUTF((String) v);
			if (type == 10) a((bx) v, out);
			if (type == 1) out.writeBoolean((Boolean) v);
			if (type == 11)
			{
				int[] array = (int[]) v;
				out.writeInt(array.length);
				for (int i : array) out.writeInt(i);
			}
		}
	}

	public static bx a(DataInput in) throws IOException
	{
		bx tag = new bx();
		int size = in.readInt();
		for (int n = 0; n < size; n++)
		{
			int type = in.readByte();
			String key = in.readUTF();
			if (type == 3) tag.a(key, in.readInt());
			if (type == 6) tag.a(key, in.readDouble());
			if (type == 8) tag.a(key, in.readUTF());
			if (type == 10) tag.a(key, a(in));
			if (type == 1) tag.a(key, in.readBoolean());
			if (type == 11)
			{
				int[] array = new int[in.readInt()];
				for (int i = 0; i < array.length; i++) array[i] = in.readInt();
				tag.a(key, array);
			}
		}
		return tag;
	}
}
