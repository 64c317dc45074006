/*
 * Mutable post record that moves between screens flattened into a Parcel. writeToParcel writes six
 * strings and then the two counts, and the Parcel constructor reads them back in exactly that
 * order. Any added field therefore has to go into both methods at the same position.
 */
package net.torvilin.bikemeter.api.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A board post. A post being written has no _id or date yet, so those may be null until the
 * server sets them; it travels between screens as a Parcelable.
 */
public class BoardVo implements Parcelable {
    public String _id;
    public String title;
    public String message;
    public String author;
    public String date;
    public String nickName;
    public int viewCount;
    public int replyCount;

    /**
     * viewCount and replyCount are not set here and keep their default 0.
     */
    public BoardVo(String _id, String title, String message, String author, String date, String nickName) {
        this._id = _id;
        this.title = title;
        this.message = message;
        this.author = author;
        this.date = date;
        this.nickName = nickName;
    }

    protected BoardVo(Parcel in) {
        // Java evaluates arguments left to right, so the six reads happen in the order they were
        // written.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        viewCount = in.readInt();
        replyCount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(author);
        dest.writeString(date);
        dest.writeString(nickName);
        dest.writeInt(viewCount);
        dest.writeInt(replyCount);
    }

    @Override
    public int describeContents() {
        // 0 says the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild single posts and sized arrays of them.
     */
    public static final Creator<BoardVo> CREATOR = new Creator<BoardVo>() {
        @Override
        public BoardVo createFromParcel(Parcel in) {
            return new BoardVo(in);
        }

        @Override
        public BoardVo[] newArray(int size) {
            return new BoardVo[size];
        }
    };
}
