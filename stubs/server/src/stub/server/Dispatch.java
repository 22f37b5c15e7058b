/*
 * Stand-in for the dispatch server (not part of the app): the in-memory state and the WebSocket
 * message handling. Users, radio sets (and their positions), channels, dynamic groups, crosspatches,
 * personalities and settings come from the data file; everything else is computed from what the
 * clients send.
 */
package stub.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.IntSupplier;

final class Dispatch {
    static final ObjectMapper M = new ObjectMapper();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final String[] MODULES = {"server_objects:0", "personality:0", "call:1", "text:1", "attachment:0",
            "location:0", "emergency:0", "dgna:0", "cross_patch:0", "event_log:0", "command:0"};

    /** One WebSocket connection; id is set once its login succeeded. */
    static final class Session {
        final Consumer<String> out;
        final Runnable close;
        final InetAddress remote;
        String id, token;
        JsonNode user;
        int voipPort, ssrc;
        InetSocketAddress udp;

        Session(Consumer<String> out, Runnable close, InetAddress remote) {
            this.out = out;
            this.close = close;
            this.remote = remote;
        }

        InetSocketAddress voice() {
            return udp != null ? udp : voipPort > 0 ? new InetSocketAddress(remote, voipPort) : null;
        }
    }

    static final class Call {
        long id, start, lastRelease;
        String key, target, initiator, talker;
        int promise;
        long participantCallId;
        boolean priv, emergency;
        final Set<String> participants = new LinkedHashSet<>(), talked = new HashSet<>();
        ScheduledFuture<?> hang;
    }

    static final class Msg {
        long id, update;
        String source, target, created, status, text, modifiers;
        ArrayNode attachments;
        Set<String> receivers;
    }

    final JsonNode server, data;
    final int voipPort;
    final IntSupplier httpPort;
    final Map<String, JsonNode> usersByLogin = new HashMap<>(), usersById = new LinkedHashMap<>(),
            radioSets = new LinkedHashMap<>(), personalities = new LinkedHashMap<>();
    final Set<String> radioGroups = new LinkedHashSet<>();
    final Map<String, String> names = new HashMap<>();
    final Map<String, Session> online = new LinkedHashMap<>();
    final Map<String, Integer> activePersonality = new HashMap<>();
    final Map<String, Call> calls = new HashMap<>();
    final Map<String, ObjectNode> dgna = new LinkedHashMap<>(), crossPatches = new LinkedHashMap<>(),
            emergencies = new LinkedHashMap<>(), positions = new LinkedHashMap<>();
    final List<Msg> messages = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<ObjectNode> events = new ArrayList<>();
    final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-dispatch-timer");
        t.setDaemon(true);
        return t;
    });
    final long started = System.currentTimeMillis();
    long nextCallId, nextParticipantCallId, nextMessageId, nextUpdateId, nextEventId, nextPositionId, nextPool, nextCrossPatch;
    int nextSsrc = 1000;
    String serverState = "active";

    Dispatch(JsonNode data, int voipPort, IntSupplier httpPort) {
        this.data = data;
        this.server = data.path("server");
        this.voipPort = voipPort;
        this.httpPort = httpPort;
        for (JsonNode u : data.path("users")) {
            usersByLogin.put(u.path("login").asText(), u);
            usersById.put(u.path("id").asText(), u);
            names.put(u.path("id").asText(), u.path("name").asText());
            activePersonality.put(u.path("id").asText(), u.path("active_personality").asInt());
        }
        for (JsonNode r : data.path("radio_sets")) {
            radioSets.put(r.path("id").asText(), r);
            names.put(r.path("id").asText(), r.path("name").asText());
            JsonNode at = r.path("position");
            if (!at.isMissingNode()) positions.put(r.path("id").asText(), o("abonent_id", r.path("id").asText(), "event_id",
                    ++nextPositionId, "update_time", now(), "latitude", at.path("latitude").asDouble(), "longitude", at.path("longitude").asDouble()));
        }
        for (JsonNode c : data.path("channels"))
            if (!c.path("capabilities").asText().contains("intercom_support"))
                for (JsonNode g : c.path("groups")) {
                    radioGroups.add(g.path("group_id").asText());
                    names.put(g.path("group_id").asText(), g.path("name").asText());
                }
        for (JsonNode p : data.path("personalities")) personalities.put(p.path("id").asText(), p);
        for (JsonNode g : data.path("dynamic_groups")) {
            ObjectNode d = o("id", g.path("id").asText(), "name", g.path("name").asText(), "status", "active",
                    "client_id", g.path("client_id").asText(null), "subscribers", subscribers(g.path("subscribers"), null));
            dgna.put(g.path("id").asText(), d);
            names.put(g.path("id").asText(), g.path("name").asText());
        }
        for (JsonNode c : data.path("cross_patches")) crossPatches.put(c.path("id").asText(), (ObjectNode) c.deepCopy());
    }

    // ---------------------------------------------------------------- helpers

    static ObjectNode o(Object... kv) {
        ObjectNode n = M.createObjectNode();
        for (int i = 0; i < kv.length; i += 2) n.set((String) kv[i], M.valueToTree(kv[i + 1]));
        return n;
    }

    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(TIME);
    }

    static LocalDateTime time(String s) {
        return LocalDateTime.parse(s, DateTimeFormatter.ISO_DATE_TIME);
    }

    static Set<String> csv(String s) {
        Set<String> out = new LinkedHashSet<>();
        for (String p : s.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        return out;
    }

    static void send(Session s, String identifier, JsonNode payload) {
        ArrayNode frame = M.createArrayNode();
        frame.add(o("identifier", identifier, "payload", payload));
        try {
            s.out.accept(M.writeValueAsString(frame));
        } catch (Exception ignored) {
            // a dead connection is cleaned up by its close callback
        }
    }

    void sendTo(Collection<String> ids, String identifier, JsonNode payload) {
        for (String id : ids) {
            Session s = online.get(id);
            if (s != null) send(s, identifier, payload);
        }
    }

    void promise(Session s, JsonNode request, String state, long eventId, String innerId, JsonNode inner) {
        ObjectNode p = o("promise_id", request.path("promise_id").asInt(), "state", state);
        if (eventId != 0) p.put("event_id", eventId);
        if (innerId != null) p.set("identifier", M.valueToTree(innerId));
        if (inner != null) p.set("payload", inner);
        send(s, "core/promise_response", p);
    }

    boolean allowed(Session s, String action) {
        return csv(s.user.path("available_actions").asText()).contains(action);
    }

    boolean isGroup(String id) {
        return radioGroups.contains(id) || dgna.containsKey(id);
    }

    /** Everyone a group call or group message reaches: radio groups reach every user, dynamic groups their subscribers; crosspatches join groups. */
    Set<String> members(String group) {
        Set<String> groups = new LinkedHashSet<>(List.of(group)), out = new LinkedHashSet<>();
        for (ObjectNode cp : crossPatches.values()) {
            Set<String> res = new LinkedHashSet<>();
            for (JsonNode r : cp.path("resources")) if (r.path("status").asText().equalsIgnoreCase("active")) res.add(r.path("id").asText());
            if ("active".equals(cp.path("status").asText()) && res.contains(group)) groups.addAll(res);
        }
        for (String g : groups) {
            if (radioGroups.contains(g)) out.addAll(usersById.keySet());
            ObjectNode d = dgna.get(g);
            if (d != null) for (JsonNode sub : d.path("subscribers"))
                if (!"removed".equals(sub.path("status").asText())) out.add(sub.path("id").asText());
        }
        return out;
    }

    ArrayNode subscribers(JsonNode ids, ObjectNode old) {
        ArrayNode out = M.createArrayNode();
        Set<String> now = new LinkedHashSet<>();
        for (JsonNode id : ids) now.add(id.asText());
        for (String id : now) out.add(o("id", id, "name", names.getOrDefault(id, id), "status", "active"));
        if (old != null) for (JsonNode sub : old.path("subscribers"))
            if (!now.contains(sub.path("id").asText()))
                out.add(o("id", sub.path("id").asText(), "name", sub.path("name").asText(), "status", "removed"));
        return out;
    }

    // ---------------------------------------------------------------- entry points (one lock)

    synchronized void onText(Session s, String text) {
        JsonNode frame;
        try {
            frame = M.readTree(text);
        } catch (Exception e) {
            return;
        }
        for (JsonNode env : frame.isArray() ? frame : M.createArrayNode().add(frame))
            handle(s, env.path("identifier").asText(), env.path("payload"));
    }

    synchronized void onClose(Session s) {
        if (s.id == null || online.get(s.id) != s) return;
        for (Call c : new ArrayList<>(calls.values())) {
            if (s.id.equals(c.talker)) release(c);
            c.participants.remove(s.id);
        }
        online.remove(s.id);
        abonent(s.id, false, "deregistration", online.keySet());
    }

    void handle(Session s, String id, JsonNode p) {
        if (id.equals("core/connection_request")) {
            login(s, p);
            return;
        }
        if (s.id == null) return;
        switch (id) {
            case "core/promise_cancel": cancel(s, p); break;
            case "call:1/transmit_request": transmit(s, p); break;
            case "text:1/message_request": message(s, p); break;
            case "location:0/position_update_request": position(s, p); break;
            case "emergency:0/update_request": emergency(s, p); break;
            case "personality:0/change_active_personality_request": personality(s, p); break;
            case "dgna:0/group_update_request": dynamicGroup(s, p); break;
            case "cross_patch:0/update_request": crossPatch(s, p); break;
            default:
                if (id.endsWith("/initialization_request")) init(s, id.substring(0, id.indexOf('/')), p);
                else if (p.has("promise_id")) promise(s, p, "faulted", 0, null, null);
        }
    }

    // ---------------------------------------------------------------- core

    void login(Session s, JsonNode p) {
        JsonNode u = usersByLogin.get(p.path("login").asText());
        String reason = u == null ? "Unknown user"
                : !u.path("password").asText().equals(p.path("password").asText()) ? "Wrong password"
                : "standby".equals(serverState) ? "Server is in standby" : null;
        ObjectNode r = o("result", reason == null ? "ok" : "failure", "reasons", reason == null ? List.of() : List.of(reason),
                "server_version", server.path("version").asText("stub"), "server_state", serverState);
        if (reason == null) {
            String uid = u.path("id").asText();
            Session old = online.get(uid);
            if (old != null && old != s) {
                onClose(old);
                old.close.run();
            }
            s.id = uid;
            s.user = u;
            s.token = UUID.randomUUID().toString();
            online.put(uid, s);
            ObjectNode modules = M.createObjectNode();
            for (String m : MODULES) modules.put(m, m.substring(m.indexOf(':') + 1));
            r.put("client_id", uid).put("token", s.token).set("modules", modules);
            abonent(uid, true, "registration", others(uid));
        }
        send(s, "core/connection_response", r);
    }

    Set<String> others(String id) {
        Set<String> out = new LinkedHashSet<>(online.keySet());
        out.remove(id);
        return out;
    }

    void abonent(String id, boolean presence, String reason, Collection<String> to) {
        sendTo(to, "server_objects:0/abonent_info_broadcast", o("abonent_id", id, "name", names.get(id), "presence", presence,
                "type", "mobile", "reason", reason));
    }

    /** The server role (active / standby) is told to every client; standby makes clients leave. */
    synchronized void setServerState(String state) {
        serverState = state;
        sendTo(online.keySet(), "core/state_broadcast", o("server_state", state));
    }

    void init(Session s, String module, JsonNode p) {
        ObjectNode r = o("result", "ok", "reasons", List.of());
        String uid = s.id;
        switch (module) {
            case "server_objects:0": r.put("available_actions", s.user.path("available_actions").asText("not")); break;
            case "personality:0":
                ArrayNode list = r.putArray("personalities");
                for (JsonNode id : s.user.path("personalities")) list.add(personalities.get(id.asText()));
                r.put("active_personality", activePersonality.get(uid));
                break;
            case "call:1":
                s.voipPort = p.path("voip_port").asInt();
                s.ssrc = nextSsrc++;
                ArrayNode codecs = r.putArray("allowed_codecs");
                for (JsonNode c : p.path("supported_codecs"))
                    if (c.path("codec_id").asInt() == 0 || c.path("codec_id").asInt() == 8) codecs.add(c);
                if (codecs.isEmpty() && p.path("supported_codecs").size() > 0)
                    r.put("result", "failure").set("reasons", M.valueToTree(List.of("No common codec")));
                r.put("voip_port", voipPort).put("voip_ssrc", s.ssrc);
                break;
            case "text:1":
                r.put("capabilities", server.path("text_capabilities").asText("internal")).put("last_update_id", nextUpdateId);
                ArrayNode chats = r.putArray("chats");
                for (String partner : chatPartners(uid)) chats.add(chat(uid, partner));
                break;
            case "attachment:0": r.setAll((ObjectNode) server.path("attachment").deepCopy()); break;
            case "location:0":
                r.setAll((ObjectNode) server.path("location").deepCopy());
                URI osm = URI.create(r.path("open_street_map_url").asText());
                if (osm.getHost() != null) // the tiles are served on this server's own port (StubServer), at the data's address
                    r.put("open_street_map_url", osm.getScheme() + "://" + osm.getHost() + ":" + httpPort.getAsInt() + osm.getPath());
                break;
            case "emergency:0": r.set("emergencies", M.valueToTree(emergencies.values())); break;
            case "dgna:0":
                r.put("tickCount", System.currentTimeMillis() - started).set("groups", M.valueToTree(dgna.values()));
                r.putArray("removing_subscribers");
                break;
            case "cross_patch:0": r.set("cross_patches", M.valueToTree(crossPatches.values())); break;
            case "event_log:0": case "command:0": break;
            default: r.put("result", "failure").set("reasons", M.valueToTree(List.of("Unknown module")));
        }
        send(s, module + "/initialization_response", r);
        if (module.equals("server_objects:0")) {
            // the client restarts its contact lists on this response, then takes the objects one by one
            send(s, "server_objects:0/system_info_broadcast", o("system_id", server.path("system_id").asInt(), "name",
                    server.path("system_name").asText(), "active", true, "params", server.path("params")));
            for (JsonNode c : data.path("channels")) send(s, "server_objects:0/channel_info_broadcast", c);
            for (String id : usersById.keySet())
                if (!id.equals(uid)) send(s, "server_objects:0/abonent_info_broadcast", o("abonent_id", id, "name", names.get(id),
                        "presence", online.containsKey(id), "type", "mobile", "reason", "changed_info"));
            for (JsonNode r2 : radioSets.values())
                send(s, "server_objects:0/abonent_info_broadcast", o("abonent_id", r2.path("id").asText(), "name",
                        r2.path("name").asText(), "presence", r2.path("presence").asBoolean(), "channel_id",
                        r2.path("channel_id").asInt(), "type", "radio", "reason", "changed_info"));
        }
        if (module.equals("location:0"))
            for (ObjectNode pos : positions.values())
                if ((online.containsKey(pos.path("abonent_id").asText()) || radioSets.containsKey(pos.path("abonent_id").asText()))
                        && !uid.equals(pos.path("abonent_id").asText()))
                    send(s, "location:0/position_broadcast", pos);
    }

    // ---------------------------------------------------------------- personalities

    void personality(Session s, JsonNode p) {
        String id = p.path("personality_id").asText();
        boolean ok = false;
        for (JsonNode allowed : s.user.path("personalities")) ok |= allowed.asText().equals(id);
        if (!ok || !personalities.containsKey(id)) {
            promise(s, p, "faulted", 0, null, null);
            return;
        }
        activePersonality.put(s.id, Integer.parseInt(id));
        promise(s, p, "finished", 0, "personality:0/change_active_personality_response",
                o("active_personality", personalities.get(id)));
    }

    // ---------------------------------------------------------------- calls and voice

    void transmit(Session s, JsonNode p) {
        String target = p.path("target").asText();
        for (String prefix : new String[]{"abonent:", "group:", "dispatcher:"})
            if (target.startsWith(prefix)) target = target.substring(prefix.length());
        boolean priv = usersById.containsKey(target) || radioSets.containsKey(target);
        boolean reachable = usersById.containsKey(target) ? online.containsKey(target)
                : radioSets.containsKey(target) ? radioSets.get(target).path("presence").asBoolean() : isGroup(target);
        String key = priv ? String.join("|", new TreeSet<>(List.of(s.id, target))) : target;
        Call c = calls.get(key);
        if (!reachable || target.equals(s.id) || !allowed(s, "allow_outgoing_calls")
                || (c != null && c.talker != null && !c.talker.equals(s.id))) {
            promise(s, p, "faulted", 0, null, null);
            return;
        }
        if (c == null) {
            c = new Call();
            c.id = ++nextCallId;
            c.key = key;
            c.priv = priv;
            c.target = target;
            c.initiator = s.id;
            c.start = System.currentTimeMillis();
            calls.put(key, c);
        }
        if (c.hang != null) c.hang.cancel(false);
        Set<String> modifiers = csv(p.path("modifier").asText("not"));
        c.emergency |= modifiers.contains("emergency");
        c.talker = s.id;
        c.promise = p.path("promise_id").asInt();
        c.participantCallId = ++nextParticipantCallId;
        c.talked.add(s.id);
        c.participants.add(s.id);
        c.participants.addAll(priv ? List.of(target) : members(target));
        c.participants.retainAll(online.keySet());
        promise(s, p, "granted", 0, null, null);
        sendTo(c.participants, "call:1/composite_state_broadcast", o("composite_call_id", c.id, "state", "active",
                "state_change_reason", "none", "active_participant_call_id", c.participantCallId, "active_ssrc", s.ssrc, "flags", "none"));
        for (String id : c.participants)
            sendTo(List.of(id), "call:1/participant_state_broadcast", o("state", id.equals(s.id) ? "own_tx" : "rx",
                    "modifier", String.join(", ", modifiers), "source", s.id, "target", target, "composite_call_id", c.id,
                    "participant_call_id", c.participantCallId, "channel_id", 0));
    }

    void cancel(Session s, JsonNode p) {
        for (Call c : new ArrayList<>(calls.values()))
            if (s.id.equals(c.talker) && p.has("promise_id") && c.promise == p.path("promise_id").asInt()) release(c);
    }

    /** The talker stopped: hang time, then the call ends unless someone talks again. */
    void release(Call c) {
        sendTo(c.participants, "call:1/participant_state_broadcast", o("state", "idle", "modifier", c.emergency ? "emergency" : "not",
                "source", c.talker, "target", c.target, "composite_call_id", c.id, "participant_call_id", c.participantCallId, "channel_id", 0));
        c.talker = null;
        c.lastRelease = System.currentTimeMillis();
        sendTo(c.participants, "call:1/composite_state_broadcast", o("composite_call_id", c.id, "state", "hang_time",
                "state_change_reason", "none", "flags", "none"));
        c.hang = timer.schedule(() -> end(c), server.path("hang_time_ms").asLong(3000), TimeUnit.MILLISECONDS);
    }

    synchronized void end(Call c) {
        if (c.talker != null || calls.get(c.key) != c) return;
        calls.remove(c.key);
        sendTo(c.participants, "call:1/composite_state_broadcast", o("composite_call_id", c.id, "state", "idle",
                "state_change_reason", "none", "flags", "none"));
        boolean answered = !c.priv || c.talked.size() > 1;
        log(1, c.initiator, c.target, TIME.format(LocalDateTime.ofEpochSecond(c.start / 1000, 0, ZoneOffset.UTC)),
                (int) ((c.lastRelease - c.start) / 1000), answered,
                c.priv ? (c.emergency ? "emergencyprivatecall" : "privatecall") : (c.emergency ? "emergencycall" : "groupcall"), null);
        if (!answered) {
            LocalDateTime t = LocalDateTime.ofEpochSecond(c.start / 1000, 0, ZoneOffset.UTC);
            sendTo(List.of(c.target), "call:1/missed_call_broadcast", o("composite_call_id", c.id, "timestamp", TIME.format(t),
                    "expires_at", TIME.format(t.plusSeconds(server.path("missed_call_expiry_s").asLong(600))),
                    "caller_id", c.initiator, "is_answered", false));
        }
    }

    /** Where an RTP packet goes: a talker's voice to the call's other participants; keep-alives only teach the sender's address. */
    synchronized List<InetSocketAddress> onRtp(byte[] b, int len, InetSocketAddress from) {
        List<InetSocketAddress> out = new ArrayList<>();
        if (len < 12) return out;
        int ssrc = ((b[8] & 0xff) << 24) | ((b[9] & 0xff) << 16) | ((b[10] & 0xff) << 8) | (b[11] & 0xff);
        Session s = null;
        for (Session o : online.values()) if (o.ssrc == ssrc && o.voipPort > 0) s = o;
        if (s == null) return out;
        s.udp = from;
        if ((b[1] & 0x7f) == 127 || len == 12) return out;
        for (Call c : calls.values())
            if (s.id.equals(c.talker))
                for (String id : c.participants) {
                    Session to = online.get(id);
                    if (to != null && to != s && to.voice() != null) out.add(to.voice());
                }
        return out;
    }

    // ---------------------------------------------------------------- text

    void message(Session s, JsonNode p) {
        if (p.hasNonNull("message_id")) {
            Msg m = null;
            for (Msg x : messages) if (x.id == p.path("message_id").asLong()) m = x;
            String status = p.path("status").asText();
            if (m == null || !m.receivers.contains(s.id) || !List.of("delivered", "read").contains(status)) {
                promise(s, p, "faulted", 0, null, null);
                return;
            }
            promise(s, p, "finished", m.id, null, null);
            if (!"read".equals(m.status)) setStatus(m, status);
            return;
        }
        Msg m = new Msg();
        m.id = ++nextMessageId;
        m.update = ++nextUpdateId;
        m.source = s.id;
        m.target = p.path("target").asText();
        m.created = now();
        m.status = "sent";
        m.text = p.path("message").asText(null);
        m.modifiers = p.path("modifiers").asText("not");
        m.attachments = M.createArrayNode();
        int i = 0;
        for (JsonNode a : p.path("system").path("attachments"))
            m.attachments.add(o("id", m.id + "-" + i++, "name", a.path("name").asText(), "size", a.path("size").asLong(),
                    "preview", a.path("preview").asText(null)));
        boolean group = isGroup(m.target);
        if (!group && !usersById.containsKey(m.target) && !radioSets.containsKey(m.target)) {
            promise(s, p, "faulted", 0, null, null);
            return;
        }
        m.receivers = group ? members(m.target) : new LinkedHashSet<>(List.of(m.target));
        m.receivers.remove(s.id);
        messages.add(m);
        promise(s, p, "finished", m.id, null, null);
        log(2, s.id, m.target, m.created, null, true, "undefined", m.text);
        Set<String> all = new LinkedHashSet<>(m.receivers);
        all.add(s.id);
        sendTo(all, "text:1/message_broadcast", broadcastForm(m));
        for (String id : all)
            if (online.containsKey(id)) send(online.get(id), "text:1/chat_broadcast", o("chat", chat(id, partner(m, id))));
        for (String id : m.receivers)
            if (online.containsKey(id)) {
                setStatus(m, "delivered");
                break;
            }
    }

    void setStatus(Msg m, String status) {
        m.status = status;
        m.update = ++nextUpdateId;
        Set<String> all = new LinkedHashSet<>(m.receivers);
        all.add(m.source);
        sendTo(all, "text:1/message_broadcast", broadcastForm(m));
    }

    ObjectNode broadcastForm(Msg m) {
        return o("message_id", m.id, "update_id", m.update, "source", m.source, "target", m.target, "message", m.text,
                "created", m.created, "status", m.status, "modifiers", m.modifiers, "system", o("attachments", m.attachments));
    }

    ObjectNode historyForm(Msg m) {
        return o("message_id", m.id, "update_id", m.update, "source_id", m.source, "target_id", m.target, "message", m.text,
                "created", m.created, "status", m.status, "modifiers", m.modifiers, "system", o("attachments", m.attachments));
    }

    boolean sees(String uid, Msg m) {
        return m.source.equals(uid) || m.receivers.contains(uid);
    }

    /** A private chat is named by the other party, a group chat by the group. */
    String partner(Msg m, String uid) {
        return isGroup(m.target) || !m.target.equals(uid) ? m.target : m.source;
    }

    List<String> chatPartners(String uid) {
        Set<String> out = new LinkedHashSet<>();
        for (Msg m : messages) if (sees(uid, m)) out.add(partner(m, uid));
        return new ArrayList<>(out);
    }

    ObjectNode chat(String uid, String partner) {
        Msg last = null;
        long count = 0;
        for (Msg m : messages)
            if (sees(uid, m) && partner(m, uid).equals(partner)) {
                last = m;
                count++;
            }
        ObjectNode c = o("target", partner, "status", "active", "message_count", count, "last_message", historyForm(last));
        if (!isGroup(partner)) c.put("source", uid);
        return c;
    }

    synchronized String chatHistory(String uid, Map<String, String> q) {
        List<ObjectNode> out = new ArrayList<>();
        String src = q.getOrDefault("source_id", ""), tgt = q.getOrDefault("target_id", ""), text = q.get("with_text");
        for (Msg m : messages) {
            if (!sees(uid, m)) continue;
            if (!src.isEmpty() && !tgt.isEmpty() && !(m.source.equals(src) && m.target.equals(tgt) || m.source.equals(tgt) && m.target.equals(src))) continue;
            if (src.isEmpty() && !tgt.isEmpty() && !m.target.equals(tgt)) continue;
            if (!src.isEmpty() && tgt.isEmpty() && !m.source.equals(src)) continue;
            if (q.containsKey("min_message_id") && m.id < Long.parseLong(q.get("min_message_id"))) continue;
            if (q.containsKey("max_message_id") && m.id > Long.parseLong(q.get("max_message_id"))) continue;
            if (q.containsKey("start_time") && time(m.created).isBefore(time(q.get("start_time")))) continue;
            if (q.containsKey("end_time") && time(m.created).isAfter(time(q.get("end_time")))) continue;
            if (text != null && !text.isEmpty() && (m.text == null || !m.text.toLowerCase().contains(text.toLowerCase()))) continue;
            Set<String> mods = csv(m.modifiers);
            if (q.containsKey("modifiers_or") && Collections.disjoint(mods, csv(q.get("modifiers_or")))) continue;
            if (q.containsKey("modifiers_not") && !Collections.disjoint(mods, csv(q.get("modifiers_not")))) continue;
            out.add(historyForm(m));
        }
        return page(out, q);
    }

    static String page(List<ObjectNode> list, Map<String, String> q) {
        if ("true".equals(q.get("descending"))) Collections.reverse(list);
        int from = (int) Math.min(list.size(), Long.parseLong(q.getOrDefault("offset", "0")));
        int to = (int) Math.min(list.size(), from + Long.parseLong(q.getOrDefault("limit", String.valueOf(Integer.MAX_VALUE))));
        return M.valueToTree(list.subList(from, to)).toString();
    }

    /** Stores an upload under the id the server gave the message's attachment of that name (or file_id). */
    synchronized String upload(String uid, long messageId, String fileId, String fileName, byte[] body) {
        for (Msg m : messages)
            if (m.id == messageId && m.source.equals(uid))
                for (JsonNode a : m.attachments) {
                    String id = a.path("id").asText();
                    if ((fileId != null ? id.equals(fileId) || id.equals(m.id + "-" + fileId) : a.path("name").asText().equals(fileName))
                            && (fileId != null || !files.containsKey(id))) {
                        if (body.length > server.path("attachment").path("max_size").asLong(Long.MAX_VALUE)) return null;
                        files.put(id, body);
                        return id;
                    }
                }
        return null;
    }

    synchronized byte[] download(String uid, String fileId) {
        for (Msg m : messages)
            if (sees(uid, m)) for (JsonNode a : m.attachments) if (a.path("id").asText().equals(fileId)) return files.get(fileId);
        return null;
    }

    // ---------------------------------------------------------------- event log

    void log(int type, String source, String target, String time, Integer duration, boolean success, String status, String description) {
        events.add(o("event_id", ++nextEventId, "event_type", type, "date_time", time, "duration", duration, "success", success,
                "source_uid", source, "source_name", names.getOrDefault(source, source), "target_uid", target,
                "target_name", names.getOrDefault(target, target), "status_message", status, "description", description,
                "add_info", null, "sound_file", null, "user_name", null));
    }

    synchronized String events(String uid, Map<String, String> q) {
        List<ObjectNode> out = new ArrayList<>();
        String src = q.getOrDefault("source_uid", ""), tgt = q.getOrDefault("target_uid", "");
        for (ObjectNode e : events) {
            String s = e.path("source_uid").asText(), t = e.path("target_uid").asText();
            boolean priv = usersById.containsKey(t) || radioSets.containsKey(t);
            if (!s.equals(uid) && !t.equals(uid) && !(isGroup(t) && members(t).contains(uid))) continue;
            if (q.containsKey("private_call") && Boolean.parseBoolean(q.get("private_call")) != priv) continue;
            if (!src.isEmpty() && !tgt.isEmpty() && !(s.equals(src) && t.equals(tgt) || s.equals(tgt) && t.equals(src))) continue;
            if (src.isEmpty() && !tgt.isEmpty() && !t.equals(tgt)) continue;
            if (!src.isEmpty() && tgt.isEmpty() && !s.equals(src)) continue;
            if (q.containsKey("event_type") && e.path("event_type").asInt() != Integer.parseInt(q.get("event_type"))) continue;
            if (q.containsKey("min_event_id") && e.path("event_id").asLong() < Long.parseLong(q.get("min_event_id"))) continue;
            if (q.containsKey("max_event_id") && e.path("event_id").asLong() > Long.parseLong(q.get("max_event_id"))) continue;
            if (q.containsKey("min_duration") && e.path("duration").asInt() < Integer.parseInt(q.get("min_duration"))) continue;
            if (q.containsKey("start_time") && time(e.path("date_time").asText()).isBefore(time(q.get("start_time")))) continue;
            if (q.containsKey("end_time") && time(e.path("date_time").asText()).isAfter(time(q.get("end_time")))) continue;
            int direction = s.equals(uid) ? 2 : 1;
            if (q.containsKey("direction") && !"0".equals(q.get("direction")) && direction != Integer.parseInt(q.get("direction"))) continue;
            out.add(e.deepCopy().put("direction", direction));
        }
        return page(out, q);
    }

    // ---------------------------------------------------------------- location, emergency

    void position(Session s, JsonNode p) {
        ObjectNode pos = o("abonent_id", s.id, "event_id", ++nextPositionId, "update_time", p.path("update_time").asText(now()),
                "latitude", p.path("latitude").asDouble(), "longitude", p.path("longitude").asDouble());
        positions.put(s.id, pos);
        promise(s, p, "finished", pos.path("event_id").asLong(), null, null);
        sendTo(others(s.id), "location:0/position_broadcast", pos);
    }

    void emergency(Session s, JsonNode p) {
        String state = p.path("state").asText();
        String target = p.path("target").asText("").isEmpty() ? s.id : p.path("target").asText();
        boolean on = state.equals("initiated") || state.equals("updated");
        if (!on && !state.equals("exit") || (!target.equals(s.id) && !emergencies.containsKey(target))) {
            promise(s, p, "faulted", 0, null, null);
            return;
        }
        ObjectNode old = emergencies.get(target);
        ObjectNode e = o("source", target, "target", target, "acknowledger", s.id, "update_time", now(),
                "state", on && old != null ? "updated" : state, "reason", old != null ? old.path("reason").asText() : "alarm");
        if (on) emergencies.put(target, e);
        else emergencies.remove(target);
        promise(s, p, "finished", 0, null, null);
        sendTo(online.keySet(), "emergency:0/broadcast", e);
    }

    // ---------------------------------------------------------------- dynamic groups, crosspatches

    void dynamicGroup(Session s, JsonNode p) {
        String id = p.path("id").asText();
        ObjectNode old = dgna.get(id);
        boolean remove = "removed".equals(p.path("status").asText());
        String fault = !allowed(s, "allow_dgna_control") && !allowed(s, "allow_mobile_dgna_control") ? "not_allowed"
                : (remove || id.isEmpty()) && old == null ? "not_found" : null;
        if (fault != null) {
            promise(s, p, "faulted", 0, "dgna:0/group_update_response", o("id", id, "message", fault, "type", fault));
            return;
        }
        if (old == null && id.contains("<dgna_pool>")) { // a new group gets a free pool number
            String asked = id;
            do id = asked.replace("<dgna_pool>", String.valueOf(++nextPool)); while (dgna.containsKey(id));
        }
        ObjectNode g = o("id", id, "name", p.path("name").asText(), "status", remove ? "removed" : "active",
                "client_id", old != null ? old.path("client_id").asText() : s.id,
                "subscribers", subscribers(remove ? M.createArrayNode() : p.path("subscribers"), old));
        Set<String> told = new LinkedHashSet<>(online.keySet());
        if (remove) dgna.remove(id);
        else {
            dgna.put(id, g);
            names.put(id, g.path("name").asText());
        }
        promise(s, p, "finished", 0, null, null);
        sendTo(told, "dgna:0/group_broadcast", g);
        listInIntercom(id, g.path("name").asText(), remove);
        if (!remove) { // the broadcast told who left; the stored group keeps only who is in
            ArrayNode in = M.createArrayNode();
            for (JsonNode sub : g.path("subscribers")) if (!"removed".equals(sub.path("status").asText())) in.add(sub);
            g.set("subscribers", in);
        }
    }

    /** The (first) intercom channel lists the dynamic groups with their capabilities; a change is told to all as channel info. */
    void listInIntercom(String id, String name, boolean remove) {
        for (JsonNode c : data.path("channels"))
            if (c.path("capabilities").asText().contains("intercom_support")) {
                ArrayNode groups = ((ObjectNode) c).withArray("groups");
                int i = 0;
                while (i < groups.size() && !groups.get(i).path("group_id").asText().equals(id)) i++;
                if (i == groups.size()) {
                    if (!remove) groups.add(o("group_id", id, "name", name, "capabilities", "dgna, editing_support")); // created by a user
                } else if (remove) groups.remove(i);
                else ((ObjectNode) groups.get(i)).put("name", name);
                sendTo(online.keySet(), "server_objects:0/channel_info_broadcast", c);
                return;
            }
    }

    void crossPatch(Session s, JsonNode p) {
        String id = p.path("id").asText();
        ObjectNode old = crossPatches.get(id);
        boolean remove = "removed".equals(p.path("status").asText());
        if (!allowed(s, "allow_cross_patch_control") || (old == null && (remove || !id.isEmpty()))) {
            promise(s, p, "faulted", 0, null, null);
            return;
        }
        if (old == null) do id = "crosspatch:" + ++nextCrossPatch; while (crossPatches.containsKey(id));
        Set<String> now = new LinkedHashSet<>();
        if (!remove) for (JsonNode r : p.path("resources")) if (isGroup(r.asText())) now.add(r.asText());
        ArrayNode res = M.createArrayNode();
        for (String r : now) res.add(o("id", r, "status", "ACTIVE"));
        if (old != null) for (JsonNode r : old.path("resources"))
            if (!now.contains(r.path("id").asText())) res.add(o("id", r.path("id").asText(), "status", "REMOVED"));
        ObjectNode cp = o("id", id, "name", p.path("name").asText(), "owner_id", old != null ? old.path("owner_id").asText() : s.id,
                "client_id", s.id, "status", remove ? "removed" : "active",
                "capabilities", p.path("capabilities").asText(old != null ? old.path("capabilities").asText() : "not"), "resources", res);
        if (remove) crossPatches.remove(id);
        else crossPatches.put(id, cp);
        promise(s, p, "finished", 0, null, null);
        sendTo(online.keySet(), "cross_patch:0/broadcast", cp);
        if (!remove) {
            ArrayNode in = M.createArrayNode();
            for (JsonNode r : res) if (!"REMOVED".equals(r.path("status").asText())) in.add(r);
            cp.set("resources", in);
        }
    }

    synchronized Session byToken(String token) {
        for (Session s : online.values()) if (s.token.equals(token)) return s;
        return null;
    }
}
