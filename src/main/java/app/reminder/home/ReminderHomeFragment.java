/*
 * Shows the reminder home screen: a two-column grid of folders with their active counts, a native
 * ad slot and a live total of active rows. The ViewModel comes from the host activity's store and
 * factory through the two supplier lambdas, so a recreated fragment in the same activity gets the
 * same instance. While a setting flag is true, onViewCreated first seeds sixteen folders and their
 * affirmations through addFolder and the ViewModel, then clears the flag and builds the adapter.
 * onResume, which the lifecycle runs after onViewCreated, then loads folders and counts into that
 * adapter. addFolder and the seeding code share state through the ViewModel's folder, folderId and
 * rowPosition fields.
 */
package app.reminder.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solrito.lawofattraction.R;
import com.solrito.lawofattraction.model.FolderModel;
import com.solrito.lawofattraction.ui.ixteTix.home.ReminderHomeViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

/**
 * The folder list is only loaded in onResume, so between onViewCreated and onResume the new
 * adapter shows whatever its folders field starts with.
 */
public final class ReminderHomeFragment extends Fragment {

    /**
     * Created in onViewCreated and read in onResume, which always runs later for the same view, so
     * it is non-null there; each new view replaces it with a new adapter.
     */
    public FolderAdapter madapter;

    /**
     * Nothing here runs at construction: the KClass and both suppliers are used on the first
     * getValue(), which must come after the fragment is attached, since both suppliers call
     * requireActivity().
     */
    public final Lazy<ReminderHomeViewModel> viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ReminderHomeViewModel.class),
            new ActivityViewModelStoreSupplier(this), new ActivityViewModelFactorySupplier(this));

    /**
     * Every use in this class goes through here; the first call, in onViewCreated, creates or
     * fetches the activity-scoped ViewModel, and later calls return the cached one.
     */
    public final ReminderHomeViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.activity_reminder_home, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads every folder synchronously on the calling thread, here the main thread; an empty
        // table gives an empty list, the loop then does nothing and the grid shows no folders.
        List<FolderModel> list = getViewModel().ixteTixDB.folderDao().getAll();
        for (FolderModel folder : list) {
            // One count query per folder, so n folders cost n+1 queries per resume, e.g. 17 for
            // the 16 seeded folders. Counts are recomputed on every resume, so changes made on
            // another screen show on return.
            folder.setCounts(getViewModel().ixteTixDB.folderDao().getActiveCount(folder.getId()));
        }
        // The whole list object is replaced rather than edited, so the adapter never keeps a list
        // from an earlier resume.
        madapter.folders = list;
        // A full refresh is needed because replacing the list gives no per-item change
        // information.
        madapter.notifyDataSetChanged();
    }

    // Inserts a default folder; the new row id is kept in model.folderId
    private void addFolder(ReminderHomeViewModel model, String name, String color) {
        // Reset for each new folder, before the affirmation calls for that folder run.
        model.rowPosition = 0;
        // Replaced on every call, so model.folder always holds the folder built by the latest
        // addFolder.
        model.folder = new FolderModel(model.myUtils.randomId(), name, name, color, (int) model.folderId);
        // A failed insert is only logged. folderId then stays 0, so this folder's affirmations
        // are skipped, and seeding goes on with the next folder.
        model.folderId = 0L;
        try {
            // On success folderId holds the id the insert returns; on failure the catch leaves the
            // 0 set just above.
            model.folderId = model.ixteTixDB.folderDao().insert(model.folder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The seeding below reads and writes folderId, folder and rowPosition on this shared
        // instance.
        ReminderHomeViewModel viewModel = getViewModel();

        // The seeding runs only while this flag is true, and the flag is cleared only after all
        // sixteen folders have been tried; if the process stops partway, the next view creation
        // starts again from the first folder.
        if (viewModel.mySetting.getAffOpenFirstTime()) {
            // Each block follows one pattern: addFolder sets folderId, then that folder's
            // affirmation calls run while folderId still holds its id, until the next addFolder
            // replaces it.
            addFolder(viewModel, "Success", "#f3b606");
            // The test is greater than zero rather than not zero, so a negative id from the insert
            // also skips the block.
            if (viewModel.folderId > 0L) {
                // Success gets 9 affirmations, 2 of them with true as the second argument.
                viewModel.affirmation("Every day I become more successful.", true);
                viewModel.affirmation("I love learning new things and using them in my life.", false);
                viewModel.affirmation("I am experiencing success in my career.", true);
                viewModel.affirmation("I enjoy working toward future career success.", false);
                viewModel.affirmation("I know exactly what I need to do to achieve success in my career.", false);
                viewModel.affirmation("I am successful in my daily life.", false);
                viewModel.affirmation("I know my success is real.", false);
                viewModel.affirmation("I learn from my mistakes and they become stepping stones to my success.", false);
                viewModel.affirmation("I love challenges, easily find solutions to problems, and move past roadblocks quickly.", false);
            }

            addFolder(viewModel, "Confidence", "#2baf82");
            // Confidence gets 13 affirmations when its insert succeeds, 2 with true.
            if (viewModel.folderId > 0L) {
                viewModel.affirmation("I am confident.", true);
                viewModel.affirmation("I boldly go after what I want in life.", false);
                viewModel.affirmation("I feel powerful and full of energy, capable and confident.", false);
                viewModel.affirmation("I acknowledge my own self-worth – my confidence is rising.", true);
                viewModel.affirmation("I believe in my skills and abilities.", false);
                viewModel.affirmation("I am naturally confident.", false);
                viewModel.affirmation("Self-confidence is what I thrive on. Nothing is impossible and life is great.", false);
                viewModel.affirmation("When I breathe, I inhale confidence and exhale timidity.", false);
                viewModel.affirmation("I always express my thoughts and opinions with confidence", false);
                viewModel.affirmation("My personality exudes confidence. I am bold and outgoing.", false);
                viewModel.affirmation("I am outgoing and confident in social situations", false);
                viewModel.affirmation("I am self-reliant, creative and persistent in whatever I do.", false);
                viewModel.affirmation("I am energetic and enthusiastic. Confidence is my second nature.", false);
            }


            //Abundance
            addFolder(viewModel, "Abundance", "#2C8FA9");
            // Abundance gets 10 affirmations, 2 with true; a failure here does not affect the
            // folders after it.
            if (viewModel.folderId > 0L) {
                viewModel.affirmation("I am experiencing wealth every day.", false);
                viewModel.affirmation("I am financially successful in all my endeavors.", false);
                viewModel.affirmation("I am getting wealthier each day.", true);
                viewModel.affirmation("I am rich and prosperous.", true);
                viewModel.affirmation("I am surrounded by wealth.", false);
                viewModel.affirmation("I deserve prosperity!", false);
                viewModel.affirmation("I attract financial abundance.", false);
                viewModel.affirmation("I am living the life of my dreams.", false);
                viewModel.affirmation("I have enough wealth to fulfill my desires.", false);
                viewModel.affirmation("I live an abundant life.", false);
            }

            addFolder(viewModel, "Self Esteem", "#EF8613");
            // Self Esteem gets 13 affirmations, the first 3 with true and the other 10 with false.
            if (viewModel.folderId > 0L) {
                viewModel.affirmation("I have high self esteem", true);
                viewModel.affirmation("I love and respect myself", true);
                viewModel.affirmation("I believe in myself", true);

                viewModel.affirmation("I am a unique individual, with many special talents and abilities", false);
                viewModel.affirmation("I am attractive, healthy, and confident.", false);
                viewModel.affirmation("I am happy with myself the way I am.", false);
                viewModel.affirmation("I am proud of myself and the things I have accomplished.", false);
                viewModel.affirmation("I feel better and better every day as my body heals.", false);
                viewModel.affirmation("I pay attention and listen to what my body tells me it needs to be healthy and vital.", false);
                viewModel.affirmation("I sleep soundly each night, awaking rested and full of energy.", false);
                viewModel.affirmation("I surround myself with people who encourage me to make healthy choices.", false);
                viewModel.affirmation("My body is full of energy and pain free.", false);
                viewModel.affirmation("My body stays nourished with healthy food.", false);
            }

            addFolder(viewModel, "Mental Health", "#E26E3F");
            // Mental Health gets 7 affirmations, 2 with true.
            if (viewModel.folderId > 0L) {
                viewModel.affirmation("All of my thoughts and feelings are under control.", false);
                viewModel.affirmation("I awake each day with excitement, awaiting the good things coming to me.", true);
                viewModel.affirmation("I breathe in and out, releasing all stress from my body.", true);
                viewModel.affirmation("I forgive myself for mistakes and bad decisions I have made.", false);
                viewModel.affirmation("I observe my emotions without overreacting.", false);
                viewModel.affirmation("I meditate with joy and without resistance or anxiety.", false);
                viewModel.affirmation("I reject the idea that I am a prisoner of my emotions and past actions.", false);
            }

            addFolder(viewModel, "Love", "#DC5132");
            // Love gets 5 affirmations, 2 with true.
            if (viewModel.folderId > 0L) {
                viewModel.affirmation("I am loved by others as much as I love them.", true);
                viewModel.affirmation("I attract loving and caring people into my life.", false);
                viewModel.affirmation("I am surrounded by love.", true);
                viewModel.affirmation("I greet each moment of each day with love.", false);
                viewModel.affirmation("I radiate love and happiness.", false);
            }

            addFolder(viewModel, "Relationship", "#6480E4");
            // Relationship gets 7 affirmations, 2 with true.
            if (viewModel.folderId > 0L) {
                viewModel.affirmation("I admire and respect my partner.", true);
                viewModel.affirmation("I communicate openly with my spouse and resolve conflicts with respect.", false);
                viewModel.affirmation("I enjoy the time I spend with my spouse and we have fun together.", false);
                viewModel.affirmation("I have loving relationship with my spouse.", true);
                viewModel.affirmation("I love my partner exactly as they are, enjoying their unique qualities.", false);
                viewModel.affirmation("I share emotional intimacy with my partner.", false);
                viewModel.affirmation("I want the best for my spouse and go out of my way to support them in their personal and professional life.", false);
            }

            addFolder(viewModel, "Friendship", "#00a8a6");
            // Friendship gets 6 affirmations, only 1 with true.
            if (viewModel.folderId > 0L) {
                viewModel.affirmation("Even though I disagree with some of my friends’ activities and choices, I still care about them.", false);
                viewModel.affirmation("I am the best friend anyone can have because I am loyal, loving, and understanding.", true);
                viewModel.affirmation("I choose friends who love me the way I am and approve of me.", false);
                viewModel.affirmation("I enjoy being with my friends.", false);
                viewModel.affirmation("I take time to show my friends that I care about them and their interests.", false);
                viewModel.affirmation("My friends do not judge me and I do not judge them.", false);
            }

            // Family uses the same color as Self Esteem, #EF8613.
            addFolder(viewModel, "Family", "#EF8613");
            // Family gets 9 affirmations, 2 with true.
            if (viewModel.folderId > 0L) {
                viewModel.affirmation("I am happy I am part of this family.", false);

                viewModel.affirmation("I enjoy activities and celebrations with my family.", true);
                viewModel.affirmation("I love my family even though they sometimes do not understand me.", false);
                viewModel.affirmation("I love my parents, my siblings, and my extended family unconditionally", true);
                viewModel.affirmation("I show my family how much I love them in every way possible – both verbal and non-verbal.", false);
                viewModel.affirmation("My family provides the love and care I need.", false);
                viewModel.affirmation("I am worthy of great things in my life.", false);
                viewModel.affirmation("I like myself just the way I am.", false);
                viewModel.affirmation("My self-esteem and confidence increases each day.", false);
            }

            addFolder(viewModel, "Happiness", "#FA4E4E");
            // Happiness gets 11 affirmations, 3 with true, the most of any folder along with Self
            // Esteem.
            if (viewModel.folderId > 0L) {
                viewModel.affirmation("As I look at the world around me, I feel joy and smile.", true);
                viewModel.affirmation("I am happy as I pursue my daily tasks.", true);
                viewModel.affirmation("I am happy.", true);
                viewModel.affirmation("I embrace happiness as my way of looking at the world.", false);
                viewModel.affirmation("I’m committing myself to live a happy life.", false);
                viewModel.affirmation("I feel happy and content in this moment right now.", false);
                viewModel.affirmation("I have inner happiness that I can tap into anytime I want to.", false);
                viewModel.affirmation("I love to laugh and find humor in everyday situations.", false);
                viewModel.affirmation("I wake up in the morning feeling happy about my life.", false);
                viewModel.affirmation("My happiness inspires those around me to be happy.", false);
                viewModel.affirmation("Things are getting better every day.", false);
            }

            // The name is passed with its trailing space exactly as written, for both name
            // parameters.
            addFolder(viewModel, "Mindfulness ", "#F3B707");
            // Mindfulness gets 7 affirmations, 2 with true.
            if (viewModel.folderId > 0L) {
                viewModel.affirmation("Everything is good right now.", true);
                viewModel.affirmation("I accept and embrace all of life’s experiences, even the unpleasant ones.", false);
                viewModel.affirmation("I am completely in control of my thoughts.", true);
                viewModel.affirmation("I am participating in the experiences of the moment.", false);
                viewModel.affirmation("I easily return to the present moment and what is happening to me.", false);
                viewModel.affirmation("I find joy in the moment.", false);
                viewModel.affirmation("I remain engaged and focused on the present moment.", false);
            }


            // This name also keeps its trailing space as written.
            addFolder(viewModel, "Decision Making ", "#45B0DA");
            // Decision Making gets 5 affirmations, 2 with true.
            if (viewModel.folderId > 0L) {
                viewModel.affirmation("I know my wisdom and experiences guide me to the right decision.", true);
                viewModel.affirmation("I look my options objectively and then make the best decision for me.", true);
                viewModel.affirmation("I make the right decision always.", false);
                viewModel.affirmation("I receive all advice and feedback with grateful kindness, but I make the final decision myself.", false);
                viewModel.affirmation("I trust myself to make the best decisions.", false);
            }

            addFolder(viewModel, "Personal Growth", "#3B856C");
            // Personal Growth gets 8 affirmations, 2 with true.
            if (viewModel.folderId > 0L) {
                viewModel.affirmation("I am confident of my future.", false);
                viewModel.affirmation("I am confident, enthusiastic, and energetic.", true);
                viewModel.affirmation("I attract confident people.", false);
                viewModel.affirmation("I breathe in and out, exhaling hesitancy and inhaling confidence.", true);
                viewModel.affirmation("I love change, easily adjusting to new people and situation.", false);
                viewModel.affirmation("I love meeting strangers and approach them with boldness and enthusiasm.", false);
                viewModel.affirmation("I thrive on self-confidence, knowing that nothing is impossible.", false);
                viewModel.affirmation("I am outgoing and make friends easily.", false);
            }

            addFolder(viewModel, "Physical Health", "#097894");
            // Physical Health gets 4 affirmations, the fewest of any folder, 2 with true.
            if (viewModel.folderId > 0L) {
                viewModel.affirmation("All my body systems function perfectly.", true);
                viewModel.affirmation("Every part of my body is healthy and full of energy.", true);
                viewModel.affirmation("I can stay healthy because my immune system is very strong.", false);
                viewModel.affirmation("I enjoy strengthening my body with exercise. Exercise regularly, breathe deeply, and feed my body only nutritious food.", false);
            }


            addFolder(viewModel, "Social", "#932E96");
            // Social gets 5 affirmations, 2 with true.
            if (viewModel.folderId > 0L) {
                viewModel.affirmation("I always attract the best and most interesting people.", true);
                viewModel.affirmation("I am a good friend.", true);
                viewModel.affirmation("I am a unique person that has a lot to offer a friendship.", false);
                viewModel.affirmation("I am confident and friendly.", false);
                viewModel.affirmation("I will respond to those who come into my life today with understanding and joy.", false);
            }


            addFolder(viewModel, "Woman", "#DB5031");
            // Woman gets 9 affirmations, 2 with true; with every insert succeeding, the sixteen
            // blocks make 128 affirmation calls in all, 33 of them with true.
            if (viewModel.folderId > 0L) {
                viewModel.affirmation("I am beautiful, happy, and healthy.", true);
                viewModel.affirmation("I am a loving wife and mother, successfully creating a loving home environment.", true);
                viewModel.affirmation("I am a loving daughter and sister, seeing to the needs of those I love.", false);
                viewModel.affirmation("I am a wonderful mother and my children love and respect me.", false);
                viewModel.affirmation("I am capable and kind, constantly learning new things and developing my personality.", false);
                viewModel.affirmation("I am happy to be a woman.", false);
                viewModel.affirmation("I am loving, giving and receiving love unconditionally.", false);
                viewModel.affirmation("I am successful in my chosen career.", false);
                viewModel.affirmation("I see to the needs of my household with pride and capability.", false);
            }

            // Reached even when some inserts failed, so a folder whose insert failed is not
            // retried on later runs.
            viewModel.mySetting.setAffOpenFirstTime(false);
        }

        // The adapter gets the ViewModel, not a list; its folders field is filled by onResume,
        // which runs after this method.
        madapter = new FolderAdapter(getViewModel());
        RecyclerView recycleView = view.findViewById(R.id.recycleView);
        // Two columns, so folders are laid out in pairs, e.g. 16 folders fill 8 rows.
        recycleView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        recycleView.setAdapter(madapter);
        // Tells RecyclerView that adapter changes do not alter its own size, so item changes need
        // not re-measure the RecyclerView itself.
        recycleView.setHasFixedSize(true);

        //load ads
        FrameLayout adFrame = view.findViewById(R.id.ad_frame);
        // Called on every view creation with the frame from the new view, so a recreated view gets
        // its own ad load.
        getViewModel().myUtils.loadUnifiedNativeAd(adFrame);

        //get all active affirmation for total active affirmations
        getViewModel().ixteTixDB.rowDao().getAllActive().observe(getViewLifecycleOwner(), count -> {
            // The observer's owner is the fragment's view, so it is removed with the view and
            // getView() is never null here. The view is looked up again on each update.
            TextView txtAffActive = getView().findViewById(R.id.txtAffActive);
            // count arrives boxed from the LiveData; intValue() then String.valueOf turns a total
            // of 42 into the text 42.
            txtAffActive.setText(String.valueOf(count.intValue()));
        });

    }

}
