/*
 * Holds a course chapter with its video and audio sources and passes it between components as a
 * Parcel. writeToParcel and the Parcel constructor walk the same nine fields in the same order,
 * and the local play flag travels with them. A chapter marked as playing therefore stays marked
 * after it crosses a Parcel. setPlay is the only setter, so play is the only field that can change
 * after the object is built.
 */
package com.syralor.zfparth.factory.model.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A chapter of a course. Durations are in seconds. play is not sent by the server: the list
 * marks the chapter that is playing.
 */
public class ChaptersBean implements Parcelable {
    private int id;
    private int type;
    private String title;
    private String cover_map;
    private String video_address;
    private int video_duration;
    private String audio_address;
    private int audio_duration;
    private boolean play;

    protected ChaptersBean(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        title = in.readString();
        cover_map = in.readString();
        video_address = in.readString();
        video_duration = in.readInt();
        audio_address = in.readString();
        audio_duration = in.readInt();
        // Turns the byte back into a boolean: the 1 written for true gives true and 0 gives false,
        // and any other nonzero byte would also read as true.
        play = in.readByte() != 0;
    }

    public static final Creator<ChaptersBean> CREATOR = new Creator<ChaptersBean>() {
        @Override
        public ChaptersBean createFromParcel(Parcel in) {
            return new ChaptersBean(in);
        }

        @Override
        public ChaptersBean[] newArray(int size) {
            return new ChaptersBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(cover_map);
        dest.writeString(video_address);
        dest.writeInt(video_duration);
        dest.writeString(audio_address);
        dest.writeInt(audio_duration);
        // Stores play as 1 or 0 in the last slot, which the constructor reads last.
        dest.writeByte((byte) (play ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_map() {
        return cover_map;
    }

    public String getVideo_address() {
        return video_address;
    }

    public int getVideo_duration() {
        return video_duration;
    }

    public String getAudio_address() {
        return audio_address;
    }

    public int getAudio_duration() {
        return audio_duration;
    }

    public boolean isPlay() {
        return play;
    }

    public void setPlay(boolean play) {
        this.play = play;
    }
}
