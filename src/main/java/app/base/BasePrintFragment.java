/*
 * Inflates a layout chosen by each subclass and prints bet receipts on a Bluetooth printer through
 * the Printooth library. onCreate looks up the printer saved in Paper under "paired printer",
 * reusing the shared Printooth.printing instance or building one, and reads the current user from
 * preferences JSON with Gson. printBet repeats that printer lookup if the field is still null,
 * maps the user's currency code to a name and prints the lines from buildReceiptLines. Subclasses
 * supply refreshData, which runs each time the view is destroyed.
 */
package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.resources.AppPreferences;
import com.google.gson.GsonBuilder;
import com.mazenrashed.printooth.Printooth;
import com.mazenrashed.printooth.data.PairedPrinter;
import com.mazenrashed.printooth.data.printable.TextPrintable;
import com.mazenrashed.printooth.data.printer.DefaultPrinter;
import com.mazenrashed.printooth.utilities.Printing;
import com.midazo.sbc.remote.User;

import io.paperdb.Paper;

import java.text.DecimalFormat;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class BasePrintFragment extends Fragment {
   /**
    * Layout resource set once by the subclass constructor and inflated in onCreateView.
    */
   public final int layoutId;
   /**
    * Stays null when no paired printer is saved, and then printBet only shows a toast.
    */
   public Printing printer;
   /**
    * Parsed in onCreate from the "user_key" preference; printBet prints from its own user argument
    * instead of this field.
    */
   public User user;

   public BasePrintFragment(int layoutId) {
      this.layoutId = layoutId;
   }

   // Builds the lines of a printed bet receipt.
   public final ArrayList buildReceiptLines(String userName, String currency, String fightNo, String betDate, String betType, String payout, String id, int channel) {
      // Lines print in the order they are added, so the header comes first and the footer last.
      ArrayList list = new ArrayList();
      list.add(new TextPrintable("BETCLUB", (byte)3, (byte)1, 1, (byte)0, (byte)0, (byte)2, (byte)30, null, null));
      list.add(new TextPrintable("Channel : " + channel, (byte)1, (byte)0, 1, (byte)0, (byte)0, (byte)2, (byte)30, null, null));
      list.add(new TextPrintable("Bet ID : " + id, (byte)1, (byte)0, 1, (byte)0, (byte)0, (byte)2, (byte)30, null, null));
      list.add(new TextPrintable("----------------", (byte)3, (byte)0, 1, (byte)0, (byte)0, (byte)16, (byte)30, null, null));
      list.add(new TextPrintable("Fight No  : " + fightNo, (byte)3, (byte)0, 1, (byte)0, (byte)0, (byte)2, (byte)30, null, null));
      list.add(new TextPrintable("Account:", (byte)3, (byte)0, 1, (byte)0, (byte)0, (byte)2, (byte)30, null, null));
      list.add(new TextPrintable(userName, (byte)3, (byte)1, 1, (byte)0, (byte)0, (byte)2, (byte)30, null, null));
      list.add(new TextPrintable("Bet Type : " + betType, (byte)3, (byte)0, 1, (byte)0, (byte)0, (byte)2, (byte)30, null, null));
      list.add(new TextPrintable("Date : " + betDate, (byte)3, (byte)0, 1, (byte)0, (byte)0, (byte)2, (byte)30, null, null));
      list.add(new TextPrintable("Currency Type : " + currency, (byte)3, (byte)0, 1, (byte)0, (byte)0, (byte)2, (byte)30, null, null));
      // The payout argument, not an amount, is what appears after the "Bet point" label.
      list.add(new TextPrintable("Bet point : " + payout, (byte)3, (byte)0, 1, (byte)0, (byte)0, (byte)2, (byte)30, null, null));
      list.add(new TextPrintable("----------------", (byte)3, (byte)0, 1, (byte)0, (byte)0, (byte)2, (byte)30, null, null));
      list.add(new TextPrintable("www.betclub.example", (byte)3, (byte)1, 1, (byte)0, (byte)0, (byte)0, (byte)30, null, null));
      return list;
   }

   /**
    * Printooth.init must have run whenever a printer is saved, because building a Printing without
    * Printooth.context throws IllegalStateException.
    */
   public final void printBet(User user, String fightNo, String betDate, String betType, String amount, String payoutRate, String payout, String id, int channel) {
      // Looks up a printer only when one is saved and this fragment has none yet, so a printer
      // already set by onCreate is reused as it is.
      if (Paper.book().read("paired printer", null) != null && this.printer == null) {
         // Reuse the shared printer instance or create it for the saved paired printer.
         Printing printerInstance = Printooth.printing;
         if (printerInstance == null) {
            DefaultPrinter connection = new DefaultPrinter();
            PairedPrinter printer = Paper.book().read("paired printer", null);
            if (printer == null) {
               throw new IllegalStateException("No paired printer saved, Save one and retry!!");
            }

            Context context = Printooth.context;
            if (context == null) {
               throw new IllegalStateException("You must call Printooth.init()");
            }

            printerInstance = new Printing(connection, printer, context);
            // Storing the new instance in Printooth.printing lets later fragments share it instead
            // of building another.
            Printooth.printing = printerInstance;
         }

         Intrinsics.checkNotNull(printerInstance);
         this.printer = printerInstance;
      }

      // With no saved printer the field stays null, and the user sees a toast instead of a
      // receipt.
      if (this.printer == null) {
         Toast.makeText(this.requireContext(), "No printing paired", Toast.LENGTH_SHORT).show();
      } else {
         int currencyType = user.getCurrencyType();
         String currency;
         // Maps code 1 to Dollar, 2 to Riel and 3 to Baht; any other code, such as 0, prints an
         // empty currency name.
         switch(currencyType) {
         case 1:
            currency = "Dollar";
            break;
         case 2:
            currency = "Riel";
            break;
         case 3:
            currency = "Baht";
            break;
         default:
            currency = "";
         }

         // Reads the field into a local before the null check and the print call.
         Printing currentPrinter = this.printer;
         if (currentPrinter != null) {
            currentPrinter.print(buildReceiptLines(user.getUserName(), currency, fightNo, betDate, betType, payout, id, channel));
         }
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Does the same lookup as printBet without checking the field first, so each onCreate takes
      // whatever instance Printooth.printing holds.
      if (Paper.book().read("paired printer", null) != null) {
         Printing printerInstance = Printooth.printing;
         if (printerInstance == null) {
            DefaultPrinter connection = new DefaultPrinter();
            PairedPrinter printer = Paper.book().read("paired printer", null);
            if (printer == null) {
               throw new IllegalStateException("No paired printer saved, Save one and retry!!");
            }

            Context context = Printooth.context;
            if (context == null) {
               throw new IllegalStateException("You must call Printooth.init()");
            }

            printerInstance = new Printing(connection, printer, context);
            Printooth.printing = printerInstance;
         }

         Intrinsics.checkNotNull(printerInstance);
         this.printer = printerInstance;
      }

      // If no user JSON is stored, Gson returns null and checkNotNull throws, so the fragment
      // cannot be created before a user is saved.
      String userJson = AppPreferences.preferences.getString("user_key", null);
      Object parsedUser = (new GsonBuilder()).create().fromJson(userJson, User.class);
      Intrinsics.checkNotNull(parsedUser);
      this.user = (User)parsedUser;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // refreshData runs on every view teardown, after the base Fragment has done its own cleanup.
      this.refreshData();
   }

   public final String formatAmount(int amount) {
      // Groups thousands with no decimals; with comma grouping, 1234567 becomes "1,234,567" and
      // -5000 becomes "-5,000".
      return new DecimalFormat("#,###").format(Integer.valueOf(amount));
   }

   @Override
   public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
      // Passing false for attachToRoot leaves attaching the view to the fragment manager.
      return layoutInflater.inflate(this.layoutId, viewGroup, false);
   }

   public abstract void refreshData();
}
