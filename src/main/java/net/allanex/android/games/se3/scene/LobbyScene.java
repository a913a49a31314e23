/*
 * Builds the multiplayer lobby from a list of participants. The constructor adds a status box
 * showing the connecting string and a box for the local participant, whose score text is kept in
 * playerScore. layoutParticipants then adds one box per remote participant, collects them in
 * participantSprites, and gives each an f with 0.8 and a target x chosen by how many boxes there
 * are. Both loops find the local participant by comparing p.i() with localParticipantId, fetched
 * through ResourceManager's activity and games helper.
 */
package net.allanex.android.games.se3.scene;

import java.util.ArrayList;

import org.andengine.c.a.f;
import org.andengine.c.e.d;
import org.andengine.c.f.b_2;
import org.andengine.f.g.a.e;

import com.google.android.gms.games.multiplayer.h;

import net.allanex.android.games.se3.R;
import net.allanex.android.games.se3.manager.ResourceManager;

final class LobbyScene extends org.andengine.b.a.a.a {
	ArrayList<d> participantSprites;
	public b_2 playerScore;
	b_2 statusText;

	/**
	 * Remote boxes start at x -500 and y 620 (740 - 120). With exactly two participants, the
	 * single remote box uses y 740 instead, the same row the constructor uses.
	 */
	public final void layoutParticipants(ArrayList<h> participants) {

		// A new list is made on each call, so the switch below counts only the boxes added by this
		// call.
		participantSprites = new ArrayList<d>();
		int yLoc = 740 - 60 * 2;
		for (h p : participants) {
			if (p.i().equals(
					ResourceManager.getInstance().activity.getGameHelper()
							.getGamesHelper().localParticipantId))
				continue;
			if (participants.size() == 2)
				yLoc = 740;
			d playerBox = new d(-500, yLoc, ResourceManager
					.getInstance().playerBox,
					ResourceManager.getInstance().bufferManager);
			// Keeps on the box the same value that the loop compares with localParticipantId.
			playerBox.V = p.i();
			b_2 points = new b_2(0, 0,
					ResourceManager.getInstance().mainFont, "0123456789", 10,
					ResourceManager.getInstance().bufferManager);
			points.c(444);
			points.a(org.andengine.f.a.c.a.b_3);
			b_2 playerName = new b_2(0, 0,
					ResourceManager.getInstance().smallFont, p.f(), 20,
					ResourceManager.getInstance().bufferManager);
			playerName.a(org.andengine.f.a.c.a.b_3);
			// Name and points both take half of playerBox.r(), but take 3/4 and 1/4 of
			// playerBox.s() respectively.
			playerName.d(playerBox.r() / 2);
			playerName.e(playerBox.s() * 3 / 4);
			points.d(playerBox.r() / 2);
			points.e(playerBox.s() / 4);
			points.a("0");
			playerBox.d(playerName);
			playerBox.d(points);
			d(playerBox);
			participantSprites.add(playerBox);
		}

		f entityModifier;

		// Targets are 240 - 155 = 85, 240 and 240 + 155 = 395. A single remote box goes to 395,
		// since the local box sits at 85. Zero or more than three boxes fall to default and keep x
		// -500.
		switch (participantSprites.size()) {
		case 1:
			// Single player placed on the right
			entityModifier = new f(
					0.8f,
					participantSprites.get(0).p(),
					240 + 155,
					e.a());
			participantSprites.get(0).a(entityModifier);
			break;
		case 2:
			// Two players in left and right
			entityModifier = new f(
					0.8f,
					participantSprites.get(0).p(),
					240 - 155,
					e.a());
			participantSprites.get(0).a(entityModifier);
			entityModifier = new f(
					0.8f,
					participantSprites.get(1).p(),
					240 + 155,
					e.a());
			participantSprites.get(1).a(entityModifier);
			break;
		case 3:
			// Three players in left, center and right
			entityModifier = new f(
					0.8f,
					participantSprites.get(0).p(),
					240 - 155,
					e.a());
			participantSprites.get(0).a(entityModifier);
			entityModifier = new f(
					0.8f,
					participantSprites.get(1).p(),
					240,
					e.a());
			participantSprites.get(1).a(entityModifier);
			entityModifier = new f(
					0.8f,
					participantSprites.get(2).p(),
					240 + 155,
					e.a());
			participantSprites.get(2).a(entityModifier);
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the connecting status box at (240, 740), then adds one box at x = 85 for the local
	 * participant, with its name and playerScore set to "0".
	 */
	public LobbyScene(ArrayList<h> participants) {

		d statusBox = new d(240, 740, ResourceManager
				.getInstance().playerBox,
				ResourceManager.getInstance().bufferManager);

		statusText = new b_2(0, 0, ResourceManager
				.getInstance().largeFont,
				"0123456789", 15, ResourceManager
						.getInstance().bufferManager);
		statusText.a(ResourceManager
				.getInstance().activity.getString(R.string.connecting));
		statusBox.d(statusText);
		statusText.a(org.andengine.f.a.c.a.b_3);
		statusText.b(statusBox.r() / 2, statusBox.s() / 2);
		d(statusBox);

		for (h p : participants) {
			if (!p.i().equals(
					ResourceManager.getInstance().activity.getGameHelper()
							.getGamesHelper().localParticipantId))
				continue;
			d playerBox = new d(240 - 155, 740,
					ResourceManager.getInstance().playerBox,
					ResourceManager.getInstance().bufferManager);

			b_2 playerName = new b_2(
					ResourceManager.getInstance().smallFont, p.f(),
					ResourceManager.getInstance().bufferManager);
			playerName.a(org.andengine.f.a.c.a.b_3);

			playerScore = new b_2(0, 0, ResourceManager
					.getInstance().mainFont, "0123456789", 10,
					ResourceManager.getInstance().bufferManager);
			playerScore.a("0");
			playerScore.a(org.andengine.f.a.c.a.b_3);

			playerBox.d(playerName);
			playerBox.d(playerScore);
			// Here the fractions are 2/3 and 1/3, and the name's reference values come from
			// playerName.m() rather than from playerBox.
			playerName.b(playerName.m().r() / 2, playerName
					.m().s() * 2 / 3);
			playerScore.b(playerBox.r() / 2, playerBox
					.s() / 3);

			d(playerBox);
			// Stops at the first local match, so at most one such box is added. With no match,
			// playerScore stays null.
			return;
		}
	}
}
