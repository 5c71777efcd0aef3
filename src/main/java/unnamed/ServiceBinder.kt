/*
 * Binds the given connection to PlayService, creating the service if needed, and returns
 * bindService's result.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import com.elritia.musicoco.service.PlayService

class ServiceBinder(private val context: Context) {
    fun bind(connection: ServiceConnection) =
            context.bindService(Intent(context, PlayService::class.java), connection, Context.BIND_AUTO_CREATE)
}
