/*
 * Holds one story's id, title, body text, author and two timestamp strings, and lets it travel
 * between Android components as a Parcelable. writeToParcel flattens the fields in a fixed order,
 * and the nested Creator rebuilds an item by reading them back in that same order through the
 * constructor.
 */
package com.solrito.lawofattraction.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class StoryItem implements Parcelable {

        private int id;
        private String title;
        private String content;
        private String author;
        /**
         * Timestamps are kept as plain strings; nothing here parses or checks their format.
         */
        private String created_at;

        private String updated_at;

        public StoryItem(int id, String title, String content, String author, String created_at, String updated_at) {
                this.id = id;
                this.title = title;
                this.content = content;
                this.author = author;
                this.created_at = created_at;
                this.updated_at = updated_at;
        }


        public final int getId() {
                return id;
        }

        public final void setId(int id) {
                this.id = id;
        }


        public final String getTitle() {
                return title;
        }

        public final void setTitle( String title) {
                this.title = title;
        }

        public final String getContent() {
                return content;
        }

        public final void setContent(String content) {
                this.content = content;
        }


        public final String getAuthor() {
                return author;
        }

        public final void setAuthor(String author) {
                this.author = author;
        }

        public final String getCreated_at() {
                return created_at;
        }

        public final void setCreated_at(String created_at) {
                this.created_at = created_at;
        }

        public final String getUpdated_at() {
                return updated_at;
        }

        public final void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
        }



        public int describeContents() {
                // 0 means the parcel carries no file descriptors.
                return 0;
        }


        public void writeToParcel(Parcel parcel, int flags) {
                // Field order is a contract with createFromParcel: id, then title, content,
                // author, created_at, updated_at. Reordering one side alone puts values into the
                // wrong fields.
                parcel.writeInt(this.id);
                parcel.writeString(this.title);
                parcel.writeString(this.content);
                parcel.writeString(this.author);
                parcel.writeString(this.created_at);
                parcel.writeString(this.updated_at);
        }

        /**
         * Android looks up this public static field named CREATOR to rebuild items from a parcel.
         */
        public static final Parcelable.Creator<StoryItem> CREATOR = new StoryItem.Creator();


        public static final class Creator implements Parcelable.Creator<StoryItem> {

                        public final StoryItem createFromParcel( Parcel in) {
                                        // Java evaluates arguments left to right, so the five
                                        // readString calls fill the string parameters in write
                                        // order; a null written by writeString comes back as null.
                                        return new StoryItem(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
                        }

                        public final StoryItem[] newArray( int size) {
                                // Returns an array of nulls for the framework to fill.
                                return new StoryItem[size];
                        }
        }
}
