/*
 * Models an event attendee that Gson fills from server JSON through the SerializedName keys, or
 * that the Cursor constructor fills from a SQLite row, and that getValues or getValuesUpdate write
 * back as a row. The FIELD constants name the columns. TABLE_FIELDS, TABLE_FIELDS_UPDATE and the
 * two value methods must list them in the same order, and CREATE_FIELDS gives their types. Session
 * objects stay in memory, while session ids and images are stored as JSON text and flags as
 * integers. paint binds one instance to a list row and loads the avatar with Glide.
 */
package com.alletia.bievents.datamanager.database.model;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.alletia.bievents.datamanager.DatamanagerMedEvents;
import com.alletia.bievents.datamanager.results.BasicMedEventsResult;
import com.alletia.medevents.databinding.RowAttendeeBinding;
import com.alletia.sdatamanager.database.helpers.BaseModelHelper;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "UnusedReturnValue"})
public class Attendee extends BasicMedEventsResult {

    // These names serve both as schema columns and as the keys the Cursor constructor matches, so
    // renaming one changes both paths.
    public static final String FIELD_INTERNAL_ID = "internalId";
    public static final String FIELD_ID = "id";
    public static final String FIELD_ID_USER = "idUser";
    public static final String FIELD_ID_EVENT = "idEvent";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_JOB_TITLE = "jobTitle";
    public static final String FIELD_URL_THUMB = "urlThumb";
    public static final String FIELD_URL_IMG = "urlImg";
    public static final String FIELD_ROLE = "role";
    public static final String FIELD_SESSIONS = "sessions";
    public static final String FIELD_HAS_CHECKED_IN = "hasCheckedIn";
    public static final String FIELD_ALLOWS_MESSAGES = "allowsMessages";
    public static final String FIELD_IS_BLOCKED = "isBlocked";
    public static final String FIELD_DESC = "description";
    public static final String FIELD_IMAGES = "images";
    public static final String FIELD_SESSION_IDS = "sessionIds";
    public static final String FIELD_DETAIL_LOADED = "detailLoaded";
    public static final String FIELD_IS_PRESENTER = "isPresenter";

    // Insert list without internalId, which SQLite assigns. Its order must match the getValues
    // arguments one for one: for example, the thirteenth name, images, pairs with the Gson JSON of
    // getImages().
    public static final String TABLE_FIELDS = BaseModelHelper.getFields(
            FIELD_ID,
            FIELD_ID_USER,
            FIELD_ID_EVENT,
            FIELD_NAME,
            FIELD_JOB_TITLE,
            FIELD_URL_THUMB,
            FIELD_URL_IMG,
            FIELD_ROLE,
            FIELD_SESSIONS,
            FIELD_HAS_CHECKED_IN,
            FIELD_ALLOWS_MESSAGES,
            FIELD_IS_BLOCKED,
            FIELD_IMAGES,
            FIELD_DESC,
            FIELD_SESSION_IDS,
            FIELD_DETAIL_LOADED,
            FIELD_IS_PRESENTER
    );

    // The same list led by internalId, paired with getValuesUpdate, so a row can be written with
    // its existing local key.
    public static final String TABLE_FIELDS_UPDATE = BaseModelHelper.getFields(
            FIELD_INTERNAL_ID,
            FIELD_ID,
            FIELD_ID_USER,
            FIELD_ID_EVENT,
            FIELD_NAME,
            FIELD_JOB_TITLE,
            FIELD_URL_THUMB,
            FIELD_URL_IMG,
            FIELD_ROLE,
            FIELD_SESSIONS,
            FIELD_HAS_CHECKED_IN,
            FIELD_ALLOWS_MESSAGES,
            FIELD_IS_BLOCKED,
            FIELD_IMAGES,
            FIELD_DESC,
            FIELD_SESSION_IDS,
            FIELD_DETAIL_LOADED,
            FIELD_IS_PRESENTER
    );

    // Defines eighteen columns: internalId is the autoincrement key and booleans are INTEGER. The
    // UNIQUE constraint allows only one row per combination of id, idUser and idEvent, so the same
    // id and idUser can repeat only under a different idEvent.
    public static final String CREATE_FIELDS = String.format("%s INTEGER PRIMARY KEY AUTOINCREMENT, %s INTEGER, %s INTEGER, %s INTEGER, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s INTEGER, %s INTEGER, %s INTEGER, %s TEXT, %s TEXT, %s TEXT, %s INTEGER, %s INTEGER, UNIQUE (%s, %s, %s)",
            FIELD_INTERNAL_ID,
            FIELD_ID,
            FIELD_ID_USER,
            FIELD_ID_EVENT,
            FIELD_NAME,
            FIELD_JOB_TITLE,
            FIELD_URL_THUMB,
            FIELD_URL_IMG,
            FIELD_ROLE,
            FIELD_SESSIONS,
            FIELD_HAS_CHECKED_IN,
            FIELD_ALLOWS_MESSAGES,
            FIELD_IS_BLOCKED,
            FIELD_IMAGES,
            FIELD_DESC,
            FIELD_SESSION_IDS,
            FIELD_DETAIL_LOADED,
            FIELD_IS_PRESENTER,
            FIELD_ID,
            FIELD_ID_USER,
            FIELD_ID_EVENT
    );
    // toString returns the code, which is an empty string for empty. Persistence uses name()
    // instead, so an empty role is stored as the text empty and read back through Role.valueOf.
    public enum Role {
        attendee("attendee"),
        speaker("speaker"),
        empty("");

        private final String code;

        Role(String code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return code;
        }
    }

    private int internalId;
    private int id;
    private int idUser;
    private int idEvent;
    // Gson reads these JSON keys into the annotated fields; fields without the annotation use
    // their own name as the key.
    @SerializedName("strName")
    private String name;
    @SerializedName("strJobTitle")
    private String jobTitle;
    @SerializedName("strUrlThumb")
    private String urlThumb;
    @SerializedName("strUrlImg")
    private String urlImg;
    private Role role;
    @SerializedName("strSessions")
    private String sessions;
    private boolean hasCheckedIn;
    private boolean allowsMessages;
    private boolean isBlocked;
    @SerializedName("arrayImg")
    private Image[] images;
    @SerializedName("strHtmlDesc")
    private String htmlDesc;

    // Session objects are held only in memory; the table keeps just their ids, through
    // arraySessionIds.
    private List<Session> arraySession;
    // Cached ids, either derived from arraySession on first read or restored from the sessionIds
    // column; null means not yet computed.
    private int[] arraySessionIds = null;

    private boolean isPresenter;
    // Presenter sessions follow the same lazy pattern but have no column, so they do not survive a
    // database round trip.
    private List<Session> arraySessionAsPresenter;
    private int[] arraySessionIdsAsPresenter = null;

    private boolean detailLoaded = false;

    // Creates and keeps an empty list on the first call, so callers can add to the returned list
    // and never see null.
    public List<Session> getArraySession() {
        if (arraySession == null)
            arraySession = new ArrayList<>();
        return arraySession;
    }

    public void setArraySession(List<Session> arraySession) {
        this.arraySession = arraySession;
    }

    // Builds the array once from the session list and then returns that same array: sessions with
    // ids 4 and 9 give [4, 9]. setArraySession does not reset it, so ids built earlier are
    // returned until setArraySessionIds replaces them.
    public int[] getArraySessionIds() {
        if (arraySessionIds == null) {
            arraySessionIds = new int[getArraySession().size()];
            for (int i = 0, max = getArraySession().size(); i < max; i++) {
                Session session = getArraySession().get(i);
                arraySessionIds[i] = session.getId();
            }
        }
        return arraySessionIds;
    }

    public List<Session> getArraySessionAsPresenter() {
        if (arraySessionAsPresenter == null)
            arraySessionAsPresenter = new ArrayList<>();
        return arraySessionAsPresenter;
    }

    public void setArraySessionAsPresenter(List<Session> arraySessionAsPresenter) {
        this.arraySessionAsPresenter = arraySessionAsPresenter;
    }

    public void setArraySessionIdsAsPresenter(int[] arraySessionIdsAsPresenter) {
        this.arraySessionIdsAsPresenter = arraySessionIdsAsPresenter;
    }

    public int[] getArraySessionIdsAsPresenter() {
        if (arraySessionIdsAsPresenter == null) {
            arraySessionIdsAsPresenter = new int[getArraySessionAsPresenter().size()];
            for (int i = 0, max = getArraySessionAsPresenter().size(); i < max; i++) {
                Session session = getArraySessionAsPresenter().get(i);
                arraySessionIdsAsPresenter[i] = session.getId();
            }
        }
        return arraySessionIdsAsPresenter;
    }

    public void setArraySessionIds(int[] arraySessionIds) {
        this.arraySessionIds = arraySessionIds;
    }

    public boolean isDetailLoaded() {
        return detailLoaded;
    }

    public void setDetailLoaded(boolean detailLoaded) {
        this.detailLoaded = detailLoaded;
    }

    // Values follow TABLE_FIELDS order. getRole() is never null here, since it defaults to
    // attendee. Session ids go through Gson, so ids 4 and 9 become the text [4,9]. Calling this
    // also fills the lazy defaults for images, description and session ids on this object.
    @Override
    public String getValues() {
        return BaseModelHelper.getEscapedValues(
                getId(),
                getIdUser(),
                getIdEvent(),
                getName(),
                getJobTitle(),
                getUrlThumb(),
                getUrlImg(),
                getRole() != null ? getRole().name() : "",
                getSessions(),
                isHasCheckedIn(),
                isAllowsMessages(),
                isBlocked(),
                new Gson().toJson(getImages()),
                getHtmlDesc(),
                new Gson().toJson(getArraySessionIds()),
                isDetailLoaded(),
                isPresenter()
        );
    }

    // Same values as getValues, with internalId first to match TABLE_FIELDS_UPDATE.
    @Override
    public String getValuesUpdate() {
        return BaseModelHelper.getEscapedValues(
                getInternalId(),
                getId(),
                getIdUser(),
                getIdEvent(),
                getName(),
                getJobTitle(),
                getUrlThumb(),
                getUrlImg(),
                getRole() != null ? getRole().name() : "",
                getSessions(),
                isHasCheckedIn(),
                isAllowsMessages(),
                isBlocked(),
                new Gson().toJson(getImages()),
                getHtmlDesc(),
                new Gson().toJson(getArraySessionIds()),
                isDetailLoaded(),
                isPresenter()
        );
    }

    public Attendee() {
    }

    public Attendee(int id, String name, String urlThumb) {
        this.id = id;
        this.name = name;
        this.urlThumb = urlThumb;
    }

    // Reads whichever known columns the cursor has, matched by name. Missing columns keep their
    // defaults and unknown columns are skipped. Booleans are true only when the stored value is 1.
    public Attendee(Cursor cursor) {
        for (int i = 0, max = cursor.getColumnNames().length; i < max; i++) {
            String column = cursor.getColumnNames()[i];
            switch (column) {
                case Attendee.FIELD_INTERNAL_ID: {
                    setInternalId(cursor.getInt(i));
                    break;
                }
                case Attendee.FIELD_ID: {
                    setId(cursor.getInt(i));
                    break;
                }
                case Attendee.FIELD_ID_USER: {
                    setIdUser(cursor.getInt(i));
                    break;
                }
                case Attendee.FIELD_ID_EVENT: {
                    setIdEvent(cursor.getInt(i));
                    break;
                }
                case Attendee.FIELD_NAME: {
                    setName(cursor.getString(i));
                    break;
                }
                case Attendee.FIELD_JOB_TITLE: {
                    setJobTitle(cursor.getString(i));
                    break;
                }
                case Attendee.FIELD_URL_THUMB: {
                    setUrlThumb(cursor.getString(i));
                    break;
                }
                case Attendee.FIELD_URL_IMG: {
                    setUrlImg(cursor.getString(i));
                    break;
                }
                case Attendee.FIELD_ROLE: {
                    setRole(cursor.getString(i));
                    break;
                }
                case Attendee.FIELD_SESSIONS: {
                    setSessions(cursor.getString(i));
                    break;
                }
                case Attendee.FIELD_HAS_CHECKED_IN: {
                    setHasCheckedIn(cursor.getInt(i) == 1);
                    break;
                }
                case Attendee.FIELD_ALLOWS_MESSAGES: {
                    setAllowsMessages(cursor.getInt(i) == 1);
                    break;
                }
                case Attendee.FIELD_IS_BLOCKED: {
                    setBlocked(cursor.getInt(i) == 1);
                    break;
                }
                // A malformed images value is logged and leaves images null, which getImages later
                // turns into an empty array.
                case Attendee.FIELD_IMAGES: {
                    try {
                        setImages(new Gson().fromJson(cursor.getString(i), Image[].class));
                    } catch (Exception e) {
                        Log.e("Attendee", "Error: " + e.getLocalizedMessage(), e);
                    }
                    break;
                }
                case Attendee.FIELD_DESC: {
                    setHtmlDesc(cursor.getString(i));
                    break;
                }
                case Attendee.FIELD_DETAIL_LOADED: {
                    setDetailLoaded(cursor.getInt(i) == 1);
                    break;
                }
                // Restores only the ids, with no Session objects, so getArraySession stays empty.
                // A NULL column parses to null, and the ids are then rebuilt from the empty list
                // as [].
                case Attendee.FIELD_SESSION_IDS: {
                    int[] ids = new Gson().fromJson(cursor.getString(i), int[].class);
                    setArraySessionIds(ids);
                    break;
                }
                case Attendee.FIELD_IS_PRESENTER: {
                    setPresenter(cursor.getInt(i) == 1);
                    break;
                }
            }
        }
    }

    public int getInternalId() {
        return internalId;
    }

    public void setInternalId(int internalId) {
        this.internalId = internalId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdUser() {
        return idUser;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public int getIdEvent() {
        return idEvent;
    }

    public void setIdEvent(int idEvent) {
        this.idEvent = idEvent;
    }

    // Stores attendee when the role is unset, so a missing role is both read and persisted as
    // attendee.
    public Role getRole() {
        if (role == null)
            role = Role.attendee;
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    // Parses a stored role by constant name. Null or empty clears the role, so getRole yields
    // attendee. The text empty yields Role.empty, and text matching no constant makes valueOf
    // throw IllegalArgumentException.
    public void setRole(String role) {
        if (TextUtils.isEmpty(role))
            this.role = null;
        else
            this.role = Role.valueOf(role);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getUrlThumb() {
        return urlThumb;
    }

    public void setUrlThumb(String urlThumb) {
        this.urlThumb = urlThumb;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public void setUrlImg(String urlImg) {
        this.urlImg = urlImg;
    }

    public String getSessions() {
        return sessions;
    }

    public void setSessions(String sessions) {
        this.sessions = sessions;
    }

    public boolean isHasCheckedIn() {
        return hasCheckedIn;
    }

    public void setHasCheckedIn(boolean hasCheckedIn) {
        this.hasCheckedIn = hasCheckedIn;
    }

    public boolean isAllowsMessages() {
        return allowsMessages;
    }

    public void setAllowsMessages(boolean allowsMessages) {
        this.allowsMessages = allowsMessages;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }

    public boolean isPresenter() {
        return isPresenter;
    }

    public void setPresenter(boolean asPresenter) {
        isPresenter = asPresenter;
    }

    // Never returns null: an absent array becomes, and stays, an empty one, which Gson writes as
    // [].
    public Image[] getImages() {
        if (images == null) {
            images = new Image[] {};
        }
        return images;
    }

    public void setImages(Image[] images) {
        this.images = images;
    }

    public String getHtmlDesc() {
        if (htmlDesc == null) {
            htmlDesc = "";
        }
        return htmlDesc;
    }

    public void setHtmlDesc(String htmlDesc) {
        this.htmlDesc = htmlDesc;
    }

    // Copies only content fields from another instance and keeps this object's id, idUser,
    // idEvent, URLs, role, sessions text and presenter data. internalId is copied too, so this
    // object takes the other's row key. The assignments share references: both objects end up
    // holding the same images array and session list. A null item changes nothing.
    public void copyData(Attendee item) {
        if (item == null)
            return;
        this.setAllowsMessages(item.isAllowsMessages());
        this.setName(item.getName());
        this.setJobTitle(item.getJobTitle());
        this.setInternalId(item.getInternalId());
        this.setImages(item.getImages());
        this.setHtmlDesc(item.getHtmlDesc());
        this.setArraySession(item.getArraySession());
        this.setArraySessionIds(item.getArraySessionIds());
        this.setDetailLoaded(item.isDetailLoaded());
    }

    // Binds this attendee to one row. Session text is shown only when showSessions is true and
    // sessions is non-empty, and the moderator views only when isPresenter() is true. Every
    // visibility is set in both directions, so a binding painted earlier for someone else is
    // overwritten. The divider is hidden only when both the description and the moderator are
    // gone, so it relies on the visibilities set just above it.
    public void paint(RowAttendeeBinding binding, boolean showSessions) {

        // Data Model
        binding.name.setText(getName());
        binding.role.setText(getJobTitle());

        // Sessions
        if (showSessions && !TextUtils.isEmpty(getSessions()))
            binding.description.setText(getSessions());
        else
            binding.description.setVisibility(View.GONE);

        // Moderators
        if (isPresenter()) {
            binding.moderator.setVisibility(View.VISIBLE);
            binding.moderatorBadge.setVisibility(View.VISIBLE);
        } else {
            binding.moderator.setVisibility(View.GONE);
            binding.moderatorBadge.setVisibility(View.GONE);
        }

        // Description visibility
        if (showSessions && !TextUtils.isEmpty(getSessions()))
            binding.description.setVisibility(View.VISIBLE);
        else
            binding.description.setVisibility(View.GONE);

        // Decoration
        if (binding.description.getVisibility() == View.GONE && binding.moderator.getVisibility() == View.GONE)
            binding.divider.setVisibility(View.GONE);
        else
            binding.divider.setVisibility(View.VISIBLE);

        // Prefers the thumbnail, then the full image: an empty urlThumb with a set urlImg loads
        // urlImg. With neither set, the avatar goes INVISIBLE, which keeps its space in the row.
        if (TextUtils.isEmpty(getUrlThumb())) {
            if (TextUtils.isEmpty(getUrlImg())) {
                binding.avatar.setVisibility(View.INVISIBLE);
            } else {
                draw(getUrlImg(), binding.avatar);
            }
        } else {
            draw(getUrlThumb(), binding.avatar);
        }
    }

    // Sets the view visible first, undoing an INVISIBLE left by an earlier paint of the same view.
    // Glide binds the request to the view and replaces any earlier load into it, and circleCrop
    // draws the image as a circle.
    private void draw(String url, ImageView imgView) {
        imgView.setVisibility(View.VISIBLE);
        Glide.with(imgView)
                .load(DatamanagerMedEvents.addGlideHeaders(url))
                .apply(new RequestOptions().circleCrop())
                .into(imgView);
    }
}
