package app.adapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public final class MainPagerAdapter extends FragmentStateAdapter {
   public MainPagerAdapter(AppCompatActivity activity) {
      super(activity);
   }

   @Override
   public int getItemCount() {
      return 2;
   }
}
