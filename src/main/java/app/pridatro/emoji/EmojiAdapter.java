/*
 * Builds the list of emoji characters once, in the constructor, from the photo_editor_emoji string
 * array in the activity's resources. It shows them in a grid where each cell is a TextView.
 * Tapping a cell hands its emoji to an EmojiClickListener, which adds it to the photo editor and
 * closes the dialog.
 */
package app.pridatro.emoji;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.ui.pridatro.PridaTroViewModel;

import java.util.ArrayList;
import java.util.List;

public final class EmojiAdapter extends RecyclerView.Adapter {

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      EmojiAdapter.EmojiViewHolder viewHolder = (EmojiAdapter.EmojiViewHolder)holder;
      // The emoji string is captured at bind time so the click listener adds exactly the text
      // shown in this cell.
      String emoji = this.emojis.get(position);
      View txtEmoji = viewHolder.itemView.findViewById(R.id.txtEmoji);
      ((TextView)txtEmoji).setText(emoji);
      viewHolder.itemView.setOnClickListener(new EmojiClickListener(this, emoji));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The layout must contain R.id.txtEmoji, which onBindViewHolder casts to TextView.
      View view = LayoutInflater.from(parent.getContext())
              .inflate(R.layout.emoji_item, parent, false);
      return new EmojiViewHolder(view);
   }

   @Override
   public int getItemCount() {
      return this.emojis.size();
   }

   public final PridaTroViewModel viewModel;
   public final EmojiDialog dialog;
   public List<String> emojis;

   public EmojiAdapter(PridaTroViewModel model, EmojiDialog emojiFragment) {
      this.viewModel = model;
      this.dialog = emojiFragment;
      this.emojis = new ArrayList();
      // The model must be non-null with an activity set, since the resources are read here during
      // construction.
      AppCompatActivity activity = model.getActivity();
      ArrayList<String> emojiList = new ArrayList<>();
      for (String code : activity.getResources().getStringArray(R.array.photo_editor_emoji)) {
         String emojiText = "";
         try {
            // The code point is written in hex after a two-character prefix
            int codePoint = Integer.parseInt(code.substring(2), 16);
            emojiText = new String(Character.toChars(codePoint));
         } catch (NumberFormatException e) {
            // Entries that cannot be parsed are added as empty strings
         }
         // Every array entry adds exactly one item, so the list length equals the array length and
         // position n always matches array entry n.
         emojiList.add(emojiText);
      }
      this.emojis = emojiList;
   }

   public final class EmojiViewHolder extends RecyclerView.ViewHolder {
      public EmojiViewHolder(View itemView) {
         super(itemView);
      }
   }
}
