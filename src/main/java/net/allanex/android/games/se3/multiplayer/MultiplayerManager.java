/*
 * Runs a real-time multiplayer session: GameCallbacks methods receive connection changes and
 * activity results, and the one-letter overrides receive invitations, room events and messages,
 * all updating one shared room state (roomId, participants, localParticipantId, matchStarted).
 * Creating a room (inviteFriends, whose selection result arrives as request 10000, or quickMatch)
 * or joining one (acceptInvitation) first shows the waiting scene. A status-0 reply then opens the
 * waiting-room activity under request 10002, and its OK result, or an incoming 0x79 message, leads
 * to startGameScene. leaveRoom resets the shared state. Messages are one opcode byte followed by
 * data bytes.
 */
package net.allanex.android.games.se3.multiplayer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ContextThemeWrapper;

import com.google.android.gms.games.d_2;
import com.google.android.gms.games.multiplayer.a_2;
import com.google.android.gms.games.multiplayer.g;
import com.google.android.gms.games.multiplayer.h;
import com.google.android.gms.games.multiplayer.realtime.f;
import com.google.android.gms.games.multiplayer.realtime.j;
import com.google.android.gms.games.multiplayer.realtime.k;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.allanex.android.games.se3.R;
import net.allanex.android.games.se3.activities.MasterActivity;
import net.allanex.android.games.se3.manager.ResourceManager;
import net.allanex.android.games.se3.manager.SceneManager;

/**
 * Manages device communication and help with network session creation
 */
public final class MultiplayerManager implements
        g,
        com.google.android.gms.games.multiplayer.realtime.b,
        j,
        k,
        GameCallbacks {

    
    // Listener which listen for incoming message content
    public interface MessageListener {
        
        // Occurs when message is received
        public void onMessage(String sender, byte[] message);
        
    }
    
    /**
     * Stays null until g(room) or updateParticipants assigns it, and each room update replaces it
     * wholesale with room.i(). Host election, the 10002 join check and sendToParticipants all
     * iterate it.
     */
    public ArrayList<h> participants = null;
    /**
     * Set only in g(room) and cleared by leaveRoom. Host election and self-skipping in
     * sendToParticipants compare it with participant i() values, so both must use the same id
     * form.
     */
    public String localParticipantId = null;
    
    public MasterActivity activity;
    public com.google.android.gms.common.api.c apiClient;

    /**
     * Written by onConnected when the connection hint carries an invitation with a non-null c(),
     * and read there right away to accept it.
     */
    public a_2 pendingInvitation;

    /**
     * Receives every incoming message whose first byte is not 0x79, with the opcode byte still
     * included. While it is null, such messages are dropped.
     */
    public MessageListener messageListener;

    boolean connected = false;

    Map<String, Integer> participantSlots = new HashMap<String, Integer>();
    Set<String> invitedPlayerIds = new HashSet<String>();


    /**
     * Set only by g(room). A non-null value marks membership: leaveRoom acts only when it is set,
     * and sendToParticipants sends nothing without it.
     */
    private String roomId = null;
    /**
     * Id of the last invitation shown by a(a_2). a(String) compares a removed id against it to
     * decide whether to go back to the main menu.
     */
    private String invitationId = null;

    /**
     * Set true only when a 0x79 message arrives. While it is true, a later 10002 result is
     * ignored, so the game scene is not started twice. leaveRoom, a(), b() and quickMatch reset
     * it.
     */
    private boolean matchStarted = false;
    /**
     * Reallocated on every send to data.length + 1 bytes, so its contents hold only the most
     * recent message.
     */
    private byte[] outgoingMessage;
    /**
     * Computed in startGameScene. It is true when the local id equals the smallest connected
     * participant id.
     */
    public boolean isHost;


    public MultiplayerManager(MasterActivity activity, com.google.android.gms.common.api.c apiClient) {
        this.activity = activity;
        this.apiClient = apiClient;
    }

    @Override
    public void onDisconnected() {

        // Leaves match room
        leaveRoom();
    }

    @Override
    public void onConnected(Bundle connectionHint) {

        // Register invitation listener
        d_2.l.a(apiClient, this);

        // Process any invitation data
        if (connectionHint != null) {
            // The hint may carry an invitation under the key "invitation". Menu and game assets
            // are loaded if missing before acceptInvitation shows the waiting scene.
            a_2 invitation =
            (a_2) connectionHint.getParcelable("invitation");
            if (invitation != null &&invitation.c() != null) {
                this.pendingInvitation = invitation;

                if (ResourceManager.getInstance().menuAssetsLoaded == false) {
                    ResourceManager.getInstance().loadMenuResources();
                }

                if (ResourceManager.getInstance().gameAssetsLoaded == false) {
                    ResourceManager.getInstance().loadGameResources();
                }

                // Process pending game invitation
                acceptInvitation(pendingInvitation.c());
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        // 10000 is the request code inviteFriends uses and 10002 the one showWaitingRoom uses.
        // Codes not listed leave the method without effect.
        switch (requestCode) {

            // Player select friends which he received game invitation
            case 10000:

                // A non-OK selection result abandons room creation and returns to the menu without
                // touching room state.
                if (responseCode != Activity.RESULT_OK) {
                    // Return to main menu
                    SceneManager.getInstance().showMainMenu();
                    return;
                }


                // Invitee ids come from the "players" extra. When the auto-match bounds are
                // absent, they default to 0.
                final ArrayList<String> invitees = intent.getStringArrayListExtra("players");

                final int minAutoMatchPlayers = intent.getIntExtra("min_automatch_players", 0);
                final int maxAutoMatchPlayers = intent.getIntExtra("max_automatch_players", 0);

                Bundle autoMatchCriteria = null;

                // Criteria are built only when either bound is positive. For example, min 1 and
                // max 1 give f.a(1, 1, 0L), while both 0 leave autoMatchCriteria null and the
                // builder's g untouched.
                if (minAutoMatchPlayers > 0 || maxAutoMatchPlayers > 0) {
                    autoMatchCriteria = f.a(
                            minAutoMatchPlayers, maxAutoMatchPlayers, 0L);
                }

                // Create and shows room
                f.a roomConfigBuilder = f.a(this);
                // Invitees go into the builder's f collection. As in quickMatch and
                // acceptInvitation, this object is registered as both c_3 and b.
                com.google.android.gms.common.internal.c.a(invitees);
                roomConfigBuilder.f.addAll(invitees);
                roomConfigBuilder.c_3 = this;
                roomConfigBuilder.b = this;
                if (autoMatchCriteria != null) {
                    roomConfigBuilder.g = autoMatchCriteria;
                }


                // The waiting scene is shown before the room is requested. Success or failure arrives
                // later through the status callbacks, which open the waiting room on status 0.
                SceneManager.getInstance().showWaitingScene();

                // The same call quickMatch uses to send its built configuration.
                d_2.n.a(apiClient, roomConfigBuilder.a());

                break;

            // Start new match
            case 10002:

                // is match started?
                if (matchStarted) {
                    // A 0x79 message has already started the game, so this result is ignored
                    // instead of starting it again or running a leave branch.
                    break;
                }

                // User press Start match button
                if (responseCode == Activity.RESULT_OK) {
                    // Set when some participant has not joined (status 2) yet
                    boolean waitForAllPlayers = false;
                    // When any participant is not yet in status 2, this device sends [0x79, 0]
                    // reliably to its connected peers. Each receiver then sets matchStarted,
                    // finishes its waiting room and starts its own game scene. When everyone has
                    // joined, nothing is sent.
                    for (h p : participants) {
                        if (p.b() != 2) {
                            waitForAllPlayers = true;
                            break;
                        }
                    }
                    if (waitForAllPlayers) {
                        sendToParticipants(true, (byte)0x79, 0);
                    }

                    // Starts game scene
                    startGameScene();


                } else if (responseCode == 10005) {
                    // Leave room
                    leaveRoom();

                    // Return back to Main Menu scene
                    SceneManager.getInstance().showMainMenu();

                    // Show dialog match destiny
                    showQuickMatchOrInviteDialog();


                } else if (responseCode == Activity.RESULT_CANCELED) {
                    // Leave room
                    leaveRoom();

                    // Return back to Main Menu scene
                    SceneManager.getInstance().showMainMenu();

                    // Show dialog match destiny
                    showQuickMatchOrInviteDialog();

                }
                break;

            // Accept match invitation from Linked friend
            case 10001:
                if (responseCode != Activity.RESULT_OK) {

                    // return to main menu
                    SceneManager.getInstance().showMainMenu();

                    return;
                }

                // The result extras carry the chosen invitation under "invitation". Its c() id
                // goes through acceptInvitation, the same path that onConnected and AcceptListener
                // use.
                Bundle extras = intent.getExtras();
                a_2 invitation = (a_2) extras.getParcelable("invitation");

                // Process game invitation
                acceptInvitation(invitation.c());

                break;
        }
    }

    // Starts all game scenes situated in online mode
    private void startGameScene() {

        // Find host - participant with lowest id
        String host = null;


        // Only participants in status 2 take part in host election, not the full participants
        // list.
        final ArrayList<h> participants = getConnectedParticipants();
        final int csize = participants.size();

        for (int i = 0; i < csize; i++) {
            h participant = participants.get(i);

            // Keeps the lexicographically smallest id by String.compareTo. For example, from
            // "p_2", "p_10" and "p_7" it picks "p_10", because '1' sorts before '2'. Two devices
            // seeing the same connected set therefore agree on the host.
            if (host == null) {
                host = participant.i();
            } else {
                host = host.compareTo(participant.i()) >= 0 ?
                        participant.i() : host;
            }
        }

        // With no connected participants, host stays null, equals returns false, and isHost is
        // false.
        this.isHost = localParticipantId.equals(host);

        // Ensure game assets loaded
        if (ResourceManager.getInstance().gameAssetsLoaded == false) {
            ResourceManager.getInstance().loadGameResources();
        }

        if (ResourceManager.getInstance().menuAssetsLoaded == false) {
            ResourceManager.getInstance().loadMenuResources();
        }
        
        
        // Both asset sets are ensured above, so the multiplayer scene opens with game and menu
        // resources loaded.
        SceneManager.getInstance().showMultiplayerScene();

    }

    @Override
    public void a(a_2 invitation) {
        // The id is stored before the dialog is shown, so a later a(String) carrying the same id
        // can send the player back to the main menu.
        invitationId = invitation.c();

        // Invitation received callback

        AlertDialog.Builder builder =
                new AlertDialog.Builder(new ContextThemeWrapper(
                        this.activity, android.R.style.Theme_DeviceDefault_Light_Dialog));
        Resources resources = this.activity.getResources();
        builder.setTitle(resources.getString(R.string.you_are_invited));

        String msg = invitation == null
                ? "You have no invitations to accept."
                : invitation.d().f() + " send you an invitation to play match with him/her. Proceed?";

        // Accept leads to acceptInvitation with the invitation's c() through AcceptListener.
        // Decline goes through DeclineListener.
        builder.setMessage(msg).
                setPositiveButton("Accept!" , new AcceptListener(this, invitation)).
                setNegativeButton("Decline", new DeclineListener(this, invitation));

        AlertDialog d = builder.create();
        d.show();
    }

    @Override
    public void a(String invitationIdRemoved) {
        // If user return back from game and invitation removed, return to Main Menu scene
        if (invitationId != null && invitationId.equals(invitationIdRemoved)) {
            // Cleared after a match, so a repeated removal of the same id does nothing.
            invitationId = null;
            SceneManager.getInstance().showMainMenu();
        }
    }


    // Returns connected participants
    public final ArrayList<h> getConnectedParticipants() {
        // A fresh list is built on each call, keeping the original order. Callers may change it
        // without affecting participants.
        ArrayList<h> connectedParticipants = new ArrayList<h>();

        for (h p : participants) {

            // Is participant in connected state (status 2)?
            if (p.b() == 2) {
                connectedParticipants.add(p);
            }
        }

        return connectedParticipants;

    }

    @Override
    public void a(com.google.android.gms.games.multiplayer.realtime.a rtmpvMsg) {

        // The payload keeps the layout sendToParticipants builds: the opcode in byte 0, then the
        // data bytes.
        byte[] message = rtmpvMsg.b;
        String sender = rtmpvMsg.a;

        // Start match - Server prepared all participants to connect successfully
        if (message[0] == 0x79) {
            // matchStarted is set before finishActivity. Any result the finished waiting room
            // still delivers under 10002 is then ignored and cannot reach the leave-room branches.
            matchStarted = true;
            activity.finishActivity(10002);
            startGameScene();
        } else {
            // Pass message content to user callback if exists
            if (messageListener != null) {
                // The whole array, opcode byte included, is handed over.
                messageListener.onMessage(sender, message);
            }
        }


    }

    /**
     * These room callbacks, like h and i below, only replace participants. Of the room updates,
     * only g sets roomId and localParticipantId.
     */
    @Override
    public void a(com.google.android.gms.games.multiplayer.realtime.d room) {
        updateParticipants(room);
    }

    @Override
    public void b(com.google.android.gms.games.multiplayer.realtime.d room) {
        updateParticipants(room);
    }

    @Override
    public void c(com.google.android.gms.games.multiplayer.realtime.d room) {
        updateParticipants(room);
    }

    @Override
    public void d(com.google.android.gms.games.multiplayer.realtime.d room) {
        updateParticipants(room);
    }

    @Override
    public void e(com.google.android.gms.games.multiplayer.realtime.d room) {
        updateParticipants(room);
    }

    @Override
    public void f(com.google.android.gms.games.multiplayer.realtime.d room) {
        updateParticipants(room);
    }

    @Override
    public void g(com.google.android.gms.games.multiplayer.realtime.d room) {
        // The only place that assigns roomId, which sendToParticipants and leaveRoom require.
        roomId = room.b();

        // Obtain participants and local player information
        participants = room.i();
        // The id is room.a applied to d_2.p.a(apiClient). It must match the participants' i()
        // values, or host election and self-skipping fail.
        localParticipantId =
                room.a(d_2.p.a(apiClient));

    }

    @Override
    public void a() {

        // Leaves room
        leaveRoom();

        // leaveRoom clears these only when roomId is set, so they are reset again here to cover
        // the case where roomId was already null.
        roomId = null;
        matchStarted = false;

        // Returns to the main menu
        MasterActivity.returnToMainMenu();
    }

    @Override
    public void h(com.google.android.gms.games.multiplayer.realtime.d room) {
        updateParticipants(room);
    }

    @Override
    public void i(com.google.android.gms.games.multiplayer.realtime.d room) {
        updateParticipants(room);
    }

    @Override
    public void a(int statusCode, com.google.android.gms.games.multiplayer.realtime.d room) {
        // Any non-zero status abandons the attempt. Status 0 opens the waiting room, exactly as
        // b(int, room) does.
        if (statusCode != 0) {
            // Return to the main menu
            MasterActivity.returnToMainMenu();
            return;
        }

        // Display waiting room to user
        showWaitingRoom(room);
    }

    @Override
    public void b(int statusCode, com.google.android.gms.games.multiplayer.realtime.d room) {
        if (statusCode != 0) {
            // Return to the main menu
            MasterActivity.returnToMainMenu();
            return;
        }

        // Display waiting room to user
        showWaitingRoom(room);
    }

    @Override
    public void b() {
        // Clears only the start flag. The room id and participants are kept.
        matchStarted = false;
    }

    @Override
    public void c(int statusCode, com.google.android.gms.games.multiplayer.realtime.d room) {

        // Unlike a(int, room) and b(int, room), status 0 here only refreshes participants and
        // opens no waiting room.
        if (statusCode != 0) {
            // Return to the main menu
            MasterActivity.returnToMainMenu();

            return;
        }

        // Update room information
        updateParticipants(room);

    }

    // Read room participants
    private void updateParticipants(com.google.android.gms.games.multiplayer.realtime.d room) {
        // A null room leaves the previous list in place.
        if (room != null) {
            // Update participants
            participants = room.i();
        }
    }

    // Display waiting room to user during filling player list to room
    private void showWaitingRoom(com.google.android.gms.games.multiplayer.realtime.d room) {

        // The returned intent is started under 10002, so its result lands in that case of
        // onActivityResult.
        Intent i = d_2.n.a(this.apiClient, room);

        activity.startActivityForResult(i, 10002);
    }

    // Leaves room
    public final void leaveRoom() {
        // Guarded on roomId, so repeated calls are no-ops. d_2.n.a receives the id before it is
        // cleared, and participants is emptied in place rather than nulled.
        if (roomId != null) {
            d_2.n.a(apiClient, this, roomId);
            roomId = null;
            participants.clear();
            localParticipantId = null;
            matchStarted = false;
        }
    }

    // Dialog for match destiny
    public final void showQuickMatchOrInviteDialog() {

        // The dialog is built inside runOnUiThread, so this method can be called from any thread.
        // QuickMatchDialog offers the same three choices.
        activity.runOnUiThread(
                new Runnable() {

                    @Override
                    public void run() {
                        AlertDialog.Builder builder = new AlertDialog.Builder(
                                new ContextThemeWrapper(activity,
                                        android.R.style.Theme_DeviceDefault_Light_Dialog));

                        builder.
                                setMessage(activity.getString(R.string.quick_match_or_invite_message)).
                                setPositiveButton(activity.getString(R.string.pass_cards_quick_match), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        quickMatch();

                                    }
                                }).setNeutralButton(activity.getString(R.string.pass_cards_invite_friend), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        inviteFriends();

                                    }
                                }).

                                setNegativeButton(activity.getString(R.string.later), new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Do nothing
                                    }
                                });


                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                }
        );
    }

    // Accepts the invitation and joins its room
    final void acceptInvitation(String invitationId) {

        // Unlike room creation, this configuration carries only the invitation id in d. It is then
        // passed to d_2.n.b instead of d_2.n.a.
        f.a roomconfigbuilder =
                f.a(this);
        com.google.android.gms.common.internal.c.a((Object) invitationId);
        roomconfigbuilder.d = invitationId;
        roomconfigbuilder.c_3 = this;
        roomconfigbuilder.b = this;

        // Set room configuration
        f roomconfig =
                roomconfigbuilder.a();


        // Display waiting scene
        SceneManager.getInstance().showWaitingScene();

        // Join room
        d_2.n.b(apiClient, roomconfig);
    }

    // Opens player selection to invite friends
    public final void inviteFriends() {

        // Room creation needs apiClient.d() to be true. Otherwise the activity's connect dialog is
        // shown instead.
        if (apiClient != null && apiClient.d()) {
            // Request of players which he/she will invite
            Intent it =
                    d_2.n.a(apiClient);

            activity.startActivityForResult(it, 10000);
        } else {
            activity.showConnectDialog();
        }
    }

    /**
     * Builds [opcode, data...] with each int cast to byte, which keeps only its low 8 bits: 300
     * becomes 44 and 255 becomes -1. With no data, the message is the opcode alone. Self and peers
     * not in status 2 are skipped. The reliable flag chooses between d_2.n.a and d_2.n.b, and each
     * send also needs apiClient.d() and roomId.
     */
    public final void sendToParticipants(boolean reliable, byte opcode, int... data) {
        // Construct message buffer
        outgoingMessage = new byte[data.length + 1];

        // First byte is reserved for opcode
        outgoingMessage[0] = opcode;

        // Operation data
        for (int i = 1; i < data.length + 1; i++)  {
            outgoingMessage[i] = (byte) data[i - 1];
        }

        // Send this message to all other participants
        for (h p : participants) {
            if (p.i().equals(localParticipantId)) {

                // Do not send this message self
                continue;
            }

            // Send message to connected participants (status 2)
            if (p.b() == 2) {
                if (reliable) {
                    if (apiClient != null && apiClient.d() && roomId != null) {
                        d_2.n.a(apiClient, outgoingMessage, roomId, p.i());
                    }
                } else {
                    if (apiClient != null && apiClient.d() && roomId != null) {
                        d_2.n.b(apiClient, outgoingMessage, roomId, p.i());
                    }
                }
            }
        }
    }

    // Starts automatic matching with one opponent
    public final void quickMatch() {
        // Connected to Google Play Services?
        if (this.apiClient != null && apiClient.d()) {
            // The single value 1 is passed as both the minimum and maximum auto-match count.
            final int roomSize = 1;
            Bundle autoMatchCriteria = f.a(
                    roomSize, roomSize, 0L);


            f.a roomConfigBuilder = f.a(this);
            roomConfigBuilder.c_3 = this;
            roomConfigBuilder.b = this;
            roomConfigBuilder.g = autoMatchCriteria;

            // Display waiting scene
            SceneManager.getInstance().showWaitingScene();

            // Cleared before the request, so the new room's 10002 result is not ignored because of
            // an earlier match.
            matchStarted = false;

            d_2.n.a(apiClient, roomConfigBuilder.a());
        } else {
            activity.showConnectDialog();
        }
    }

}
