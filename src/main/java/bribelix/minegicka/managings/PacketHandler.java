/*
 * Decodes each incoming custom packet: its first unsigned byte selects a Packeter through
 * makePacketer, which reads the remaining bytes and then executes for the sending player on the
 * current effective side.
 */
package bribelix.minegicka.managings;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import unnamed.cl;
import unnamed.dz;
import unnamed.ue;

import bribelix.minegicka.Packeter;

public class PacketHandler implements IPacketHandler {

	@Override
	public void onPacketData(cl manager, dz packet,
			Player playerSrc) {
		try {
			ue player = (ue) playerSrc;
			ByteArrayDataInput in = ByteStreams.newDataInput(packet.c);

			int packetId = in.readUnsignedByte();

			Packeter pktr = Packeter.makePacketer(packetId);
			pktr.read(in);
			
			pktr.execute(player, FMLCommonHandler.instance().getEffectiveSide());
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

}
