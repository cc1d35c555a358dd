/*
 * An AppCompatActivity subclass that adds nothing to its base class.
 */
package app.base;

import androidx.appcompat.app.AppCompatActivity;

public class TimeoutActivity extends AppCompatActivity {
}
