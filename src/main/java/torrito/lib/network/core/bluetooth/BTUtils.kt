/*
 * Wraps the Android BluetoothAdapter in one shared instance and turns enable, discoverable,
 * bonded-device, server and client requests into RxJava Flowables and processors. Requests that
 * need the user's consent start a system activity and keep the caller's processor in a field. The
 * host activity must forward its onActivityResult here so that this kept processor receives the
 * outcome. The usable state lives in BTConstant.mBtUsable: the enable paths write it, and
 * isHasExceptions reads it before bonded devices are emitted. A subscription made at construction
 * to BTStateReceiver's processor reacts to STATE_OFF by ending discoverability and failing any
 * pending enable request.
 */
package torrito.lib.network.core.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Intent
import torrito.lib.e
import torrito.lib.network.core.bluetooth.receiver.BTStateReceiver
import torrito.lib.network.core.exceptions.NotTurnedOnException
import torrito.lib.network.core.exceptions.UnsupportedException
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.processors.FlowableProcessor
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * bluetooth utils
 */
class BTUtils private constructor() {


  /**
   * the default BluetoothAdapter, null when the device does not support bluetooth
   */
  val mBluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

  /**
   * Holds the caller's processor while an enable request waits for onActivityResult. It is cleared
   * after one value or error, so a later result cannot answer it a second time.
   */
  private var enableBTProcessor: FlowableProcessor<Boolean>? = null

  /**
   * Processor for the current discoverable session. It receives true when the user accepts, and
   * false when the timer ends or disDiscoverable runs.
   */
  private var discoverableBTProcessor: FlowableProcessor<Boolean>? = null

  /**
   * Timer that ends discoverability after the requested number of seconds. It is disposed before a
   * new one starts, so only the latest timer can reset the state.
   */
  private var discoverableTimer: Disposable? = null

  /**
   * Set to true only when the user accepts in onActivityResult. The timer, disDiscoverable and a
   * STATE_OFF event set it back to false.
   */
  var isDiscoverable: Boolean = false
    private set

  init {
    // Subscribes to the adapter state stream as soon as the single instance is built, so STATE_OFF
    // handling is active from the first call to instance().
    autoSetupUtils()
  }

  /**
   * this method will enable bluetooth
   *
   * @param processor judge if enable the bluetooth
   */
  fun enableBluetooth(mActivity: Activity, processor: FlowableProcessor<Boolean>) {
    // Stored before the null check, so the error path below and a later onActivityResult report to
    // the same processor.
    enableBTProcessor = processor
    if (mBluetoothAdapter == null) {
      e(BTConstant.TAG, "Device does not support Bluetooth")
      BTConstant.mBtUsable = BTConstant.BTUsable.NOT_SUPPORT
      enableBTProcessor!!.onError(UnsupportedException(BTConstant.TARGET_DEVICE))
      return
    }

    if (!mBluetoothAdapter.isEnabled) {
      val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
      // The answer arrives later in onActivityResult with REQUEST_ENABLE_BT. Until then the
      // processor stays pending.
      mActivity.startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
      BTConstant.mBtUsable = BTConstant.BTUsable.STATE_OFF
    } else {
      BTConstant.mBtUsable = BTConstant.BTUsable.STATE_ON
      // Bluetooth is already on, so the caller is answered at once and the processor is released.
      enableBTProcessor!!.onNext(true)
      enableBTProcessor = null
    }

  }


  /**
   * enable bluetooth staticlly
   */
  @Throws(UnsupportedException::class, Throwable::class)
  fun staticEnableBluetooth(): Boolean {
    if (mBluetoothAdapter == null) {
      throw UnsupportedException(BTConstant.TARGET_DEVICE)
    }
    if (mBluetoothAdapter.isEnabled) {
      return true
    }
    // Returns whatever BluetoothAdapter.enable reports, without prompting the user.
    return mBluetoothAdapter.enable()

  }

  /**
   * disable bluetooth
   */
  fun disableBluetooth(): Boolean {
    // With no adapter, or with the adapter already off, there is nothing to do and true is
    // returned.
    if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled) {
      return mBluetoothAdapter.disable()
    }
    return true
  }

  /**
   * call back for get bluetooth status
   */
  fun onActivityResult(requestCode: Int, resultCode: Int, @SuppressWarnings("UnusedParameters") data: Intent?) {
    // Only this class's two request codes are handled; any other code is ignored.
    if (requestCode == REQUEST_ENABLE_BT) {


      // RESULT_OK maps to STATE_TURNING_ON rather than STATE_ON, and isHasExceptions lets that
      // state through. A refusal maps to STATE_TURNING_OFF, which makes later bonded-device
      // queries fail.
      BTConstant.mBtUsable = if (resultCode == Activity.RESULT_OK)
        BTConstant.BTUsable.STATE_TURNING_ON
      else
        BTConstant.BTUsable.STATE_TURNING_OFF

      //通知开启结果
      if (enableBTProcessor != null) {
        enableBTProcessor!!.onNext(resultCode == Activity.RESULT_OK)
        enableBTProcessor = null
      }


      //请求广播开启
    } else if (requestCode == REQUEST_ENABLE_DISCOVERABLE_BT) {
      //不允许
      if (resultCode == Activity.RESULT_CANCELED) {
        // A refusal fails the kept processor. On acceptance the processor stays stored so the
        // timer or disDiscoverable can send false later.
        discoverableBTProcessor?.onError(NotTurnedOnException(BTConstant.TARGET_DEVICE))
        discoverableBTProcessor = null
      } else {
        isDiscoverable = true
        if (discoverableBTProcessor != null) {
          discoverableBTProcessor!!.onNext(true)
        }
      }
    }
  }

  /**
   * 获取绑定的装备
   *
   * @return 所有绑定的装备
   */
  fun getBondedDevices(): Flowable<Set<BluetoothDevice>> {
    return Flowable.create(FlowableOnSubscribe<Set<BluetoothDevice>> { e ->
      if (!isHasExceptions(e)) {
        // Each device is logged by name and address, then the whole set is emitted as one value.
        // The emitter is not completed.
        val bondedDevices = mBluetoothAdapter!!.bondedDevices
        Flowable.fromIterable(bondedDevices)
            .subscribe(Consumer(
                { device ->
                  e(BTConstant.TAG, device.name + ":\t" + device.address)
                }), { throwable -> throwable.printStackTrace() })
        e.onNext(bondedDevices)
      }
    }, BackpressureStrategy.BUFFER)
  }

  /**
   * Fails the emitter and returns true when mBtUsable is STATE_OFF or STATE_TURNING_OFF
   * (NotTurnedOnException) or NOT_SUPPORT (UnsupportedException). Any other state returns false
   * and leaves the emitter untouched.
   */
  fun isHasExceptions(e: FlowableEmitter<*>): Boolean {
    var hasExceptions = false
    if (BTConstant.mBtUsable === BTConstant.BTUsable.STATE_OFF || BTConstant.mBtUsable === BTConstant.BTUsable.STATE_TURNING_OFF) {
      e.onError(NotTurnedOnException(BTConstant.TARGET_DEVICE))
      hasExceptions = true
    } else if (BTConstant.mBtUsable === BTConstant.BTUsable.NOT_SUPPORT) {
      e.onError(UnsupportedException(BTConstant.TARGET_DEVICE))
      hasExceptions = true
    }
    return hasExceptions
  }

  /**
   * 寻找装备
   */
  fun findDevices(): BTFindUtil = BTFindUtil.instance()

  /**
   * set up the bluetooth to be discoverted
   *
   * @param mActivity 上下文
   * @param timeout   持续关注时长单位秒
   */
  @Throws(Throwable::class)
  fun discoverableBluetooth(mActivity: Activity, timeout: Int, processor: FlowableProcessor<Boolean>) {

    // The timeout is in seconds and must lie in 0..3600. For example, 120 passes, while -1 or 3601
    // throws before any activity is started.
    if (timeout > 3600 || timeout < 0) {
      throw IllegalArgumentException("You should set up the bluetooth can be discoverable time less than 3600ms and more than 0ms")
    }
    if (mBluetoothAdapter == null) {
      processor.onError(UnsupportedException(BTConstant.TARGET_DEVICE))
      return
    }
    // When already discoverable, no new system request is made. The new processor becomes the
    // session processor, or is subscribed to the existing one so it sees the later false, and it
    // is sent true at once.
    if (!isDiscoverable) {
      val discoverableIntent = Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE)
      discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, timeout)
      mActivity.startActivityForResult(discoverableIntent, REQUEST_ENABLE_DISCOVERABLE_BT)
      discoverableBTProcessor = processor
      discoverableTimer?.dispose()
      // Fires after the timeout whether or not the user accepted, sending false and resetting the
      // flag. For example, a timeout of 300 ends the session five minutes after the request.
      discoverableTimer = Flowable.timer(timeout.toLong(), TimeUnit.SECONDS).subscribe(
          {
            if (null != discoverableBTProcessor) {
              discoverableBTProcessor!!.onNext(false)
            }
            discoverableBTProcessor = null
            isDiscoverable = false
          },
          { throwable -> throwable.printStackTrace() }
      )
    } else {
      if (discoverableBTProcessor == null) {
        discoverableBTProcessor = processor
      } else {
        discoverableBTProcessor!!.subscribe(processor)
      }
      processor.onNext(true)
    }
  }

  /**
   * Ends the session locally by sending false and resetting the flag. A running timer still fires
   * later but finds the processor already null.
   */
  fun disDiscoverable() {
    discoverableBTProcessor?.onNext(false)
    discoverableBTProcessor = null
    isDiscoverable = false
  }


  /**
   * 创建服务器
   */
  fun createAcceptService(uuid: String): Flowable<BluetoothSocket> {
    // Emits the first accepted connection and then closes the server socket, so one subscription
    // yields at most one socket. Cancelling closes the server socket, which makes a blocked accept
    // throw IOException.
    return Flowable.create(
        FlowableOnSubscribe<BluetoothSocket> { emitter ->
          val serverSocket = mBluetoothAdapter!!.listenUsingRfcommWithServiceRecord(mBluetoothAdapter.name, UUID.fromString(uuid))
          e("create a bluetooth server: \n\tdevice name:" + mBluetoothAdapter.name + "\tUUID:" + uuid)
          emitter.setCancellable { serverSocket.close() }
          var socket: BluetoothSocket? = null
          try {
            do {
              socket = serverSocket.accept()
            } while (socket == null)
            e(BTConstant.TAG, "connecting...  ")
            emitter.onNext(socket)
            serverSocket.close()
          } catch (e: IOException) {
            e(BTConstant.TAG, e.message.toString())
            try {
              serverSocket.close()
              socket?.close()
            } catch (e1: IOException) {
              e(BTConstant.TAG, e1.message.toString())
            }

            // After cancellation, the IOException caused by closing the socket is not forwarded,
            // because the subscriber has gone.
            if (!emitter.isCancelled) emitter.onError(e)
          }

        }, BackpressureStrategy.ERROR
    ).subscribeOn(Schedulers.io())

  }


  /**
   * //配对后,我们就创建客户端,和UUID号与服务端一致
   */
  fun createConnectService(device: BluetoothDevice, uuid: String): Flowable<BluetoothSocket> {
    // Discovery is cancelled before connecting. connect blocks, and no scheduler is set here, so
    // it runs on the subscribing thread.
    return Flowable.create(FlowableOnSubscribe<BluetoothSocket> { emitter ->
      val socket = device.createRfcommSocketToServiceRecord(UUID.fromString(uuid))
      BTFindUtil.instance().cancelDiscovery()
      try {
        //与服务端建立连接
        socket.connect()
        if(socket.isConnected){
          e(BTConstant.TAG, "connecting... to " + device.name)
        }

      } catch (e: IOException) {
        e(BTConstant.TAG, e.message.toString())
        try {
          socket.close()
        } catch (e1: IOException) {
          e(BTConstant.TAG, e1.message.toString())
        }

        emitter.onError(e)
      }

      emitter.onNext(socket)
    }, BackpressureStrategy.ERROR)

  }

  private fun autoSetupUtils() {
    // Only STATE_OFF is acted on; every other state leaves pending requests in place.
    BTStateReceiver.btUsableProcessor.subscribe(
        {usable ->
          if (null != usable) {
            when (usable) {
              //关闭了
              BTConstant.BTUsable.STATE_OFF -> {
                disDiscoverable()
                if (null != enableBTProcessor) {
                  enableBTProcessor!!.onError(NotTurnedOnException(BTConstant.TARGET_DEVICE))
                  enableBTProcessor = null
                }

              }
              else -> {
              }
            }
          }
        },
        { throwable -> throwable.printStackTrace() }
    )

  }

  companion object {

    /**
     * Request codes passed to startActivityForResult; the host activity must pass matching results
     * back to onActivityResult.
     */
    var REQUEST_ENABLE_BT = 11
      private set

    var REQUEST_ENABLE_DISCOVERABLE_BT = 14
      private set

    /**
     * A single eager instance, created with the companion object; instance() always returns it.
     */
    private val utils = BTUtils()

    fun instance(): BTUtils = utils

  }


}
