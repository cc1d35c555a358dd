/*
 * Feeds a two-page ViewPager2: page 0 gets a new CurrentBetsFragment and page 1 a new
 * TodayReportFragment, created on demand.
 */
package app.adapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.midazo.sbc.screen.main.cflive.currentbets.CurrentBetsFragment;
import com.midazo.sbc.screen.main.cflive.today.TodayReportFragment;

public final class MainPagerAdapter extends FragmentStateAdapter {
   public MainPagerAdapter(AppCompatActivity activity) {
      super(activity);
   }

   @Override
   public int getItemCount() {
      return 2;
   }

   @Override
   public Fragment createFragment(int position) {
      // Every position other than 0 yields TodayReportFragment, so raising getItemCount alone
      // would repeat that page.
      return position == 0 ? new CurrentBetsFragment() : new TodayReportFragment();
   }
}
